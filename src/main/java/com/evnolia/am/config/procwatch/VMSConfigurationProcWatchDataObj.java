package com.evnolia.am.config.procwatch;

import com.evnolia.am.config.ConfigLevel;
import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;
import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.data.Node;

import java.util.Objects;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Process Monitoring (ProcWatch) configuration data for VMS.  Holds the
 * list of process names that are to be watched.
 */
public class VMSConfigurationProcWatchDataObj extends ConfigurationProcWatchDataObj  {

	public VMSConfigurationProcWatchDataObj(VMSConfigurationData configurationData, Node faNode) {
		/* Copy the ProcWatch data of the node into this object */
		this.configurationData = configurationData;
		defaultInit();
		aNode = faNode;
		zProcWatchVector.clear();
		copyData(configurationData.getProcWatchDataObj(faNode, null));
	}

	public VMSConfigurationProcWatchDataObj(VMSConfigurationData configurationData, Node faNode,
			Observer observer) {
		/* Copy the ProcWatch data of the node into this object, registering the observer */
		this.configurationData = configurationData;
		defaultInit();
		aNode = faNode;
		zProcWatchVector.clear();
		copyData(configurationData.getProcWatchDataObj(faNode, null, observer));
	}

    public VMSConfigurationProcWatchDataObj(ConfigObjType fiConfigurationType, String key) {
        super(fiConfigurationType);
    	sDataObjKey = key;

        defaultInit();
 	}

    public VMSConfigurationProcWatchDataObj(String sDataObjKey) {
        defaultInit();

    	this.sDataObjKey = sDataObjKey;

		// parse out the node name from the "."-delimited key
		StringTokenizer st = new StringTokenizer(sDataObjKey, ".");
		if (3 <= st.countTokens() ) {
			// ignore the prefix
			st.nextToken();
			// skip the object type
			st.nextToken();
			// and keep the node
			sNode = st.nextToken();
		}
    }

	public VMSConfigurationProcWatchDataObj() {
		defaultInit();
	}

   private void defaultInit() {
        osType = OSType.VMS;
        configurationObjType = ConfigObjType.VMS_PROCWATCH;
        configurationLevel = ConfigLevel.DEFAULT;

        if (configurationData instanceof VMSConfigurationData) {
            sDataObjKey = ((VMSConfigurationData) configurationData).getProcWatchDataObjDefKey(null);
        }
    }

    public ConfigurationBaseDataObj duplicate() {
    	VMSConfigurationProcWatchDataObj ProcWatchData = new VMSConfigurationProcWatchDataObj();

		ProcWatchData.copyData(this);

		return ProcWatchData;
    }

	/**
     * Method to copy the contents of another object of the VMSConfigurationProcWatchDataObj class.
     * @param procWatchData The other VMSConfigurationProcWatchDataObj object to copy.
     * @return VOID
     */
	public void copyData(ConfigurationBaseDataObj procWatchData) {
    	VMSConfigurationProcWatchDataObj ProcWatchData = (VMSConfigurationProcWatchDataObj)procWatchData;

		configurationObjType = ProcWatchData.configurationObjType;
		osType = ProcWatchData.osType;

		sNode = ProcWatchData.sNode;

		aNode = ProcWatchData.aNode;

		sDataObjKey = ProcWatchData.sDataObjKey;

		configurationLevel = ProcWatchData.configurationLevel;

		copyList( ProcWatchData );
    }

	public void copyList(ConfigurationProcWatchDataObj faProcWatchData) {

    	int iSize = faProcWatchData.zProcWatchVector.size();

    	zProcWatchVector.clear();
		for ( int i=0; i<iSize; ++i ) {
	    	zProcWatchVector.addElement( faProcWatchData.zProcWatchVector.elementAt( i ) );
		}

    }

    /**
     * Method that dumps the ProcWatch Data Object contents out as a string.
     * @param void
     * @return String: delimited values of this object
     */
	public String dumpValuesToString() {
    	StringBuilder sTemp = new StringBuilder();

        sTemp.append(configurationObjType.getObjTypeKey() + "~" + osType.name());

		// loop through all elements of the list of processes being watched,
		// append the name to the string, delimiting it with "~" characters.
		int iSize = zProcWatchVector.size();
		for ( int i=0; i<iSize; ++i ) {
			sTemp.append( "~" );
			sTemp.append( (String)zProcWatchVector.elementAt( i ) );
		}

		return sTemp.toString();
    }

    /**
     * Method to determine if the values in another object of the ConfigurationProcWatchDataObj class
     * are equal to the values in this object.
     * @param procWatchData The other Data Obj to compare.
     * @return boolean: true if the same, false otherwise
     */
	public boolean equals(ConfigurationBaseDataObj procWatchData) {
		if( null == procWatchData ) {
			return false;
		}

    	VMSConfigurationProcWatchDataObj ProcWatchData = (VMSConfigurationProcWatchDataObj)procWatchData;

		int iSize = zProcWatchVector.size();

		if( ProcWatchData.zProcWatchVector.size() != iSize ) {
			return false;
		}

    	boolean bIsEqual = true;

    	bIsEqual = bIsEqual && ( ProcWatchData.zProcWatchVector.size() == iSize );
    	bIsEqual = bIsEqual && Objects.equals( sDataObjKey, ProcWatchData.sDataObjKey );

		for ( int i=0; i<iSize; ++i ) {
	    	bIsEqual = bIsEqual && Objects.equals( (String)ProcWatchData.zProcWatchVector.elementAt( i ), (String)zProcWatchVector.elementAt( i ) );
		}

		return bIsEqual;
    }

	/** Gets a list of processes, delimited by ";" that the collector
	 * uses to watch processes.
	 * @return Process list, or an empty string if none.
	 */
	public String getList() {
		// use a StringBuffer to formulate the list
		StringBuffer sProcesses = new StringBuffer();
		int iSize;

		iSize = zProcWatchVector.size();

		// prime the loop
		if ( 1 <= iSize ) {
	    	sProcesses.append( (String)zProcWatchVector.elementAt( 0 ) );
		}
		// add the rest of the processes to the string
		// using a ";" to delimit the process names.
		for ( int i=1; i<iSize; ++i ) {
			sProcesses.append( ";" );
	    	sProcesses.append( (String)zProcWatchVector.elementAt( i ) );
		}

		return sProcesses.toString();
	}

	public java.util.Vector getVector() {
		int iSize = zProcWatchVector.size();
		java.util.Vector tempVector = new java.util.Vector( iSize );
		for ( int i=0; i<iSize; ++i ) {
	    	tempVector.addElement( zProcWatchVector.elementAt( i ) );
		}

		return tempVector;
	}

    /**
     * Method that prints the key, node and group of this object.
     * @param void
     * @return VOID
     */
	public void printValues() {
        System.out.println( "    sDataObjKey      = " + sDataObjKey );
        System.out.println( "    sNodeName        = " + sNode );
        System.out.println( "    sGroup           = " + sGroup );
    }

    /**
     * Method that sets the values for this object based on the string passed
     * to it containing delimited values.
     * @param sTokenizedValues String of values to tokenize for this object
     * @return ConfigStatus Success or error
     */
	/*
	  Reads back the data that was originally written by the
	  dumpValuesToString() method.
	*/
	public ConfigStatus setValuesFromString(String sTokenizedValues) {
    	StringTokenizer st = new StringTokenizer(sTokenizedValues, "~" );

		if ( st.countTokens() < 3 ) {
			return ConfigStatus.SUCCESS;
		}

		// skip to the process names
		st.nextToken();	// skip ObjType
		st.nextToken();	// skip OsType

        try {
	    	// Loop through and get all of the process names.
			zProcWatchVector.clear();
			while (st.hasMoreTokens()) {
		    	zProcWatchVector.addElement( st.nextToken() );
			}
		} catch (NumberFormatException e) {
			return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
		}

		return ConfigStatus.SUCCESS;
    }

    /**
     * Method that sets the list of processes (delimited by ";") that are to be watched.
     * @param sTokenizedValues - the processes to watch where each process name is separated by a ";"
     * @return ConfigStatus Success
     */
	public ConfigStatus setList(String sTokenizedValues) {
    	StringTokenizer st = new StringTokenizer(sTokenizedValues, ";" );

		zProcWatchVector.removeAllElements();
		// at most 8 processes are kept
		int iTokenCount = st.countTokens();
		if ( 8 < iTokenCount ) {
			iTokenCount = 8;
		}
    	synchronized( zProcWatchVector ) {
			for( ; 0 < iTokenCount; --iTokenCount  ) {
				zProcWatchVector.addElement( st.nextToken() );
			}
    	}

		return ConfigStatus.SUCCESS;
    }

	/**
	 * Returns the number of Process Monitors to watch
	 * @return int the number of Process Monitors to watch
	 * */
	public int watchLength() {
		return zProcWatchVector.size();
	}

}
