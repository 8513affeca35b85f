/*
 * Turns the per-instance disk-info counters gathered in the value store into NTDiskInfoDataObj
 * records kept in the save store, and answers queries about those records. processNTCounters walks
 * every instance in ntDiskInfoDB, fetches or creates that instance's record through the abstract
 * createDiskInfoDataObj, clears its optional fields and copies in each counter it recognizes. The
 * getters read only from ntDiskInfoDBSave, so they see what the latest processNTCounters call left
 * there. Subclasses must create all three stores in their constructors before either path runs.
 */
package com.evnolia.am.data.nt.dkinf;

import com.evnolia.am.config.event.NTConfigurationEventObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.nt.NTBaseData;
import com.evnolia.am.data.nt.NTCounterData;
import com.evnolia.am.data.nt.NTCounterMultiDataDB;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.nt.NTSaveDataDB;

import java.util.Enumeration;

public abstract class NTDiskInfoData extends NTBaseData implements NTDiskInfoConstants
{

    protected  long				    saveTimestamp; 
    protected NTCounterMultiDataDB ntDiskInfoDB;
    protected NTCounterMultiDataDB ntDiskInfoDBBase;
    protected NTSaveDataDB ntDiskInfoDBSave;
    /**
     * Scratch reference reused across the loop in processNTCounters; after a call it points at the
     * last instance processed, or keeps its earlier value if the value store had no instances.
     */
    protected NTDiskInfoDataObj	diskInfoDataObj;

    public NTDiskInfoData(NTNode node)
    {
        super(node);
    }

    /**
     * Factory hook: each subclass returns its own record type, which processNTCounters stores
     * under the instance name.
     */
    public abstract NTDiskInfoDataObj createDiskInfoDataObj(String maInstanceName);

    public void processNTCounters(Packet packet)
    {               
        Enumeration instKey = ntDiskInfoDB.instanceKeys();
        while (instKey.hasMoreElements())
        {
            String sInstanceName = (String) instKey.nextElement();   
            // Records persist in the save store between calls, so a record is created only the
            // first time an instance name appears.
            diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(sInstanceName);
            if(diskInfoDataObj == null)
                {
                diskInfoDataObj = createDiskInfoDataObj(sInstanceName);
                ntDiskInfoDBSave.putInstance(sInstanceName, diskInfoDataObj);
            }
            // Resets the optional fields so a counter missing from this pass reads as empty or
            // zero instead of a stale value; the path name is not reset and keeps whatever an
            // earlier pass stored.
            diskInfoDataObj.setVolumeName("");
            diskInfoDataObj.setFileSystemName("");
            diskInfoDataObj.setSerialNumber(0);
            diskInfoDataObj.setMaxFileNameLength(0);
            diskInfoDataObj.setFileSystemFlags(0);

            Enumeration counterEnum = ntDiskInfoDB.counterElements(sInstanceName);
            while (counterEnum.hasMoreElements())
            {
                NTCounterData ntCounterData = (NTCounterData)counterEnum.nextElement();

                // Counter IDs not listed here are ignored; string counters feed the name fields
                // and numeric ones are cast to int before being stored.
                switch(ntCounterData.getCounterID())
                {
                case	DataConstants.NT_COUNTER_PATH_NAME 		: diskInfoDataObj.setPathName(ntCounterData.getCounterStringValue()); break;
                case	DataConstants.NT_COUNTER_VOLUME_NAME 	: diskInfoDataObj.setVolumeName(ntCounterData.getCounterStringValue()); break;
                case	DataConstants.NT_COUNTER_FILESYS_NAME 		: diskInfoDataObj.setFileSystemName(ntCounterData.getCounterStringValue()); break;
                case	DataConstants.NT_COUNTER_SERIAL_NUM 	: diskInfoDataObj.setSerialNumber((int)ntCounterData.getCounterValue());  break;
                case	DataConstants.NT_COUNTER_FILENAME_LENGTH 	: diskInfoDataObj.setMaxFileNameLength((int)ntCounterData.getCounterValue());  break;
                case	DataConstants.NT_COUNTER_FILESYS_FLAGS 		: diskInfoDataObj.setFileSystemFlags((int)ntCounterData.getCounterValue());  break;
                }      
            }
        }
    }

    public void testEvents()
    {
        NTConfigurationEventObj ntEvent = (NTConfigurationEventObj)(node.getEventData());
    }

    /**
     * Answers from the save store, so an instance becomes known only after processNTCounters has
     * recorded it.
     */
    public boolean containsInstance(String instanceName)
    {
        return ntDiskInfoDBSave.containsInstance(instanceName);
    }

    public int getInstances()
    {
        return ntDiskInfoDBSave.getInstances();
    }

    /**
     * Each getter below dereferences the record without a null check, so callers should confirm
     * the instance with containsInstance first.
     */
    public String getPathName(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return diskInfoDataObj.getPathName();
    }
    public String getVolumeName(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return diskInfoDataObj.getVolumeName();
    }
    public String getFileSystemName(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return diskInfoDataObj.getFileSystemName();
    }
           
    public int getSerialNumber(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return diskInfoDataObj.getSerialNumber();
    }
    public int getMaxFileNameLength(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return diskInfoDataObj.getMaxFileNameLength();
    }

    /**
     * Each flag test below returns true only when every bit of its mask is set: with flags 6 and a
     * mask of 2, 6 & 2 = 2 gives true, while flags 5 gives 5 & 2 = 0 and false.
     */
    public boolean isCasePreservedForFileNames(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return  ((diskInfoDataObj.getFileSystemFlags() & DISKINFO_FS_CASE_IS_PRESERVED) == DISKINFO_FS_CASE_IS_PRESERVED)?true:false;
    }

    public boolean isCaseSensitiveForFileNames(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return  ((diskInfoDataObj.getFileSystemFlags() & DISKINFO_FS_CASE_SENSITIVE) == DISKINFO_FS_CASE_SENSITIVE)?true:false;
    }

    public boolean isUnicodeStoredOnDisk(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return  ((diskInfoDataObj.getFileSystemFlags() & DISKINFO_FS_UNICODE_STORED_ON_DISK) == DISKINFO_FS_UNICODE_STORED_ON_DISK)?true:false;
    }

    public boolean hasPersistentACLs(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return  ((diskInfoDataObj.getFileSystemFlags() & DISKINFO_FS_PERSISTENT_ACLS) == DISKINFO_FS_PERSISTENT_ACLS)?true:false;
    }

    public boolean supportsFileBasedCompression(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return  ((diskInfoDataObj.getFileSystemFlags() & DISKINFO_FS_FILE_COMPRESSION) == DISKINFO_FS_FILE_COMPRESSION)?true:false;
    }

    public boolean isVolumeCompressed(String instanceName)
    {
        NTDiskInfoDataObj diskInfoDataObj = (NTDiskInfoDataObj) ntDiskInfoDBSave.getInstance(instanceName);
        return  ((diskInfoDataObj.getFileSystemFlags() & DISKINFO_FS_VOL_IS_COMPRESSED) == DISKINFO_FS_VOL_IS_COMPRESSED)?true:false;
    }

}
