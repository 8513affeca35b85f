package com.evnolia.am.data.nt.mem;

import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.old_data.nt.NTIntelNode;

/**
 * NTIntelMemoryData -
 *   Intel specific memory data.
 */
public class NTIntelMemoryData extends NTMemoryData {

  public NTIntelMemoryData(NTIntelNode aNE) {

      super(aNE);

      ntMemoryDB = new NTCounterDataDB(27, "MEMORY VALUE");
      ntMemoryDBBase = new NTCounterDataDB(1, "MEMORY BASE");
      memoryDataObj = new NTIntelMemoryDataObj();


      // Registered only after both databases are assigned, so the base class is handed these
      // instances rather than unset fields.
      setNTCounterDBs(ntMemoryDB, ntMemoryDBBase);
  }  //end public NTIntelMemoryData(NTIntelNode aNE)

  
} //end public class NTIntelMemoryData extends NTMemoryData
