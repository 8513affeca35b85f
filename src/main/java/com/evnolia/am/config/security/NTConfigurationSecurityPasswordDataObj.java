package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.HashMap;
import java.util.Map;

public class NTConfigurationSecurityPasswordDataObj extends ConfigurationSecurityPasswordDataObj {
    
    private static final Map<String, AmConfigSecurity> configSecurityTypeMap = new HashMap<String, AmConfigSecurity>();
    
    static {
        for (NTConfigSecurity sec : NTConfigSecurity.values()) {
            configSecurityTypeMap.put(sec.getSecurityKey(), sec);
        }
    }
    
    /**
     *  Calls the static lookup method for the NTConfigSecurity map
     * @param s The NTConfigSecurity index key
     * @return the AmConfigSecurity item
     * @throws IllegalArgumentException when not in the NTConfigSecurity map
     */
    public static AmConfigSecurity lookupSecurityType(String s) throws IllegalArgumentException 
    {
        AmConfigSecurity type = configSecurityTypeMap.get(s);
        if (type == null) {
            throw new IllegalArgumentException("\"" + s + "\" not in NTConfigSecurityType lookup table.");
        }
    	return type;
    }
    
    public NTConfigurationSecurityPasswordDataObj(String sDataObjKey) {
		super(sDataObjKey,OSType.NT,ConfigObjType.NT_SECURITY_PASSWORD);
    }

	/**
	 * Non Default Constructor for the class.
	 * @param type The AmConfigSecurity type for this object
	 * @param sDataObjKey The key for this data object
	 */
	public NTConfigurationSecurityPasswordDataObj( AmConfigSecurity type, String sDataObjKey ) {
		super(sDataObjKey,OSType.NT,ConfigObjType.NT_SECURITY_PASSWORD,type);
	}

	public ConfigurationBaseDataObj duplicate() {
		NTConfigurationSecurityPasswordDataObj securityPasswordDataObj = new NTConfigurationSecurityPasswordDataObj(sDataObjKey);

		securityPasswordDataObj.configurationObjType = configurationObjType;
		securityPasswordDataObj.configurationLevel = configurationLevel;
		securityPasswordDataObj.osType = osType;
		securityPasswordDataObj.securityType = securityType;

        securityPasswordDataObj.sCollectorPassword = sCollectorPassword;

		return securityPasswordDataObj;
	}

    /**
     * Method to copy the contents of another object of the NTConfigurationSecurityPasswordDataObj class.
     * @param securityBaseDataObj The other security data object.
     * @return VOID
     */
    public void copyData(ConfigurationBaseDataObj securityBaseDataObj) {

        if ( !( securityBaseDataObj instanceof NTConfigurationSecurityPasswordDataObj) ) {
            super.copyData(securityBaseDataObj);
            return;
        }

        NTConfigurationSecurityPasswordDataObj securityDataObj = (NTConfigurationSecurityPasswordDataObj)securityBaseDataObj;

        sCollectorPassword = securityDataObj.sCollectorPassword;
    }

/**
 * The Collector Password is stored with a simple obfuscation so that
 * it is not kept in human-readable form.
 */

	public String dumpValuesToString() {
        StringBuffer sTemp = new StringBuffer("");
        
        // obfuscate the password before saving
        int iLen;
        byte[] bCollectorPassword;
        int[] iCollectorPassword;
        int   iVar=0;
        bCollectorPassword = sCollectorPassword.getBytes();

        iLen = bCollectorPassword.length;
		iCollectorPassword = new int[bCollectorPassword.length];

		// combine the low order 5 bits of each byte with the high order 3 bits of the next one
		for(int i=0;i<iLen;++i) {
	  		iCollectorPassword[i] = ((bCollectorPassword[i] & 0x1f) << 3)
	   			| ((bCollectorPassword[(i+1)%(iLen)] & (0xe0))>>5);

	   		iVar+=(int)(bCollectorPassword[i]);
		}
        // compute the value of extra data to add to each byte of collector
        // password.  Used to make the first part of the value to add
        // dependent upon the data in the password.
        iVar %= 7;
        // add much more varying content to each byte.
        for(int i=0;i<iLen;++i) {

       		// Add a position dependent offset
       		iCollectorPassword[i] += ((iVar + 1  + i) * ((i%3) + 1) );
       		sTemp.append(iCollectorPassword[i] + "~" );
       	}

       	// Add the indication of starting value at end
       	sTemp.append(iVar);

        return configurationObjType.getObjTypeKey() + "~" + osType.name()
            + "~" + securityType.getSecurityKey() + "~" + sTemp;
    }



	public boolean equals(ConfigurationBaseDataObj securityBaseDataObj) {
        NTConfigurationSecurityPasswordDataObj securityPasswordDataObj = (NTConfigurationSecurityPasswordDataObj)securityBaseDataObj;

		boolean bIsEqual = true;

        bIsEqual = bIsEqual && sCollectorPassword.equals(securityPasswordDataObj.sCollectorPassword);
		return bIsEqual;
	}

    public void printValues() {
        System.out.println("    sDataObjKey          = " + sDataObjKey);
        System.out.println("    iSecurityType        = " + securityType);
        System.out.println("    sCollectorPassword   = " + (sCollectorPassword == null ? "null" : "********"));
    }

    /**
     * Method that sets the values for this object based on the string passed
     * to it containing delimited values.  It is also used to de-obfuscate the
     * saved password.
     * @param sTokenizedValues String of values to tokenize for this object
     * @return Status of ConfigStatus
     */
	public ConfigStatus setValuesFromString(String sTokenizedValues) {
        String[] tokens = sTokenizedValues.split("~");

        int    iLen;
        byte[] bCollectorPassword;
        int[]  iCollectorPassword;
        int    iVar;
        int    i;

        try {
            int t = 0;

            configurationObjType = lookupObjType(tokens[t++]);
            osType = OSType.valueOf(tokens[t++]);
            securityType = lookupSecurityType(tokens[t++]);

            iLen = securityType.getPasswordLength();
            bCollectorPassword = new byte[iLen];
            iCollectorPassword = new int[iLen];

            for (int i1 = 0; i1 < iLen; i1++) {
                iCollectorPassword[i1] = Integer.parseInt(tokens[t++]);
            }

            iVar = Integer.parseInt(tokens[t++]);
        }
        catch (IndexOutOfBoundsException e) {
            return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
        }
        catch (NumberFormatException e) {
            return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
        }
        catch (IllegalArgumentException e) {
            return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
        }

        // use iVar to compute the data that was added to each byte.
        for(i=0;i<iLen;++i) {
        	iCollectorPassword[i] -= ((iVar + 1  + i) * ((i%3) + 1) );

	        long l = ((iCollectorPassword[i] & 0xf8) >> 3);
	        byte bTemp = (byte)l;

	        bCollectorPassword[i] |= bTemp;

	        l = (iCollectorPassword[i] & 3) << 5;
	        bTemp = (byte)l;

	        bCollectorPassword[(i+1)%(iLen)] |= bTemp;

        }

        sCollectorPassword = new String(bCollectorPassword);

        return ConfigStatus.SUCCESS;
    }

    /**
     * Method that validates whether the Collector Password was changed and if so whether
     * it meets the requirements.
     * @param void
     * @return CollectorPasswordStatus Constant
     */
	public CollectorPasswordStatus validateCollectorPassword() {
		if( null == sNewCollectorPassword ) {
			return CollectorPasswordStatus.UNCHANGED;
		}
    	if( sCollectorPassword.equals( sNewCollectorPassword ) ) {
    		return CollectorPasswordStatus.UNCHANGED;
    	} else {
    		// test length
        	if( sNewCollectorPassword.length() != securityType.getPasswordLength() ) {
        		sStatusMessageText = "Password must be " + securityType.getPasswordLength() + " alphanumeric characters.";
        		return CollectorPasswordStatus.INVALID;
        	}

        	// test non-alpha
        	for( int i=0; i<sNewCollectorPassword.length(); ++i ) {
        		if( ! Character.isLetterOrDigit( sNewCollectorPassword.charAt(i) ) ) {
        			sStatusMessageText = "Password must be all alphanumeric characters.";
        			return CollectorPasswordStatus.INVALID;
        		}
        	}

    		// success
    		sCollectorPassword = sNewCollectorPassword;
    		sStatusMessageText =
				"Password accepted.  Exit application for the password to take effect.";

    		return CollectorPasswordStatus.VALID;
    	}
    }
}
