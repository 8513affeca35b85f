package com.evnolia.am.data.nt.mem;

import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.old_data.nt.NTAlphaNode;

/**
 * NTAlphaMemoryData -
 *   NT Alpha specific memory data.
 */
public class NTAlphaMemoryData extends NTMemoryData {

  public NTAlphaMemoryData(NTAlphaNode aNE) {

      super(aNE);

      ntMemoryDB = new NTCounterDataDB(27, "MEMORY VALUE");
      ntMemoryDBBase = new NTCounterDataDB(1, "MEMORY BASE");
      memoryDataObj = new NTAlphaMemoryDataObj();


     // Registered only after both databases are assigned, so the base class is handed these
     // instances rather than unset fields.
     setNTCounterDBs(ntMemoryDB, ntMemoryDBBase);
  }  //end public NTAlphaMemoryData(NTAlphaNode aNE)



} //end public class NTAlphaMemoryData extends NTMemoryData
