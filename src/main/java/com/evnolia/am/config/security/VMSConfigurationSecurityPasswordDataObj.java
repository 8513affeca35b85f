/*
 * Holds the VMS collector password and converts it to and from a "~"-separated text record in
 * which each password byte is scrambled into an integer. dumpValuesToString writes the object type
 * key, the OS name, the security key, one number per byte and a final seed value.
 * setValuesFromString reads the same layout and takes the count of numbers from the security
 * type's password length. validateCollectorPassword checks a pending new password against that
 * length and an alphanumeric rule before adopting it. The static table maps security keys to
 * VMSConfigSecurity constants for parsing.
 */
package com.evnolia.am.config.security;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.HashMap;
import java.util.Map;

public class VMSConfigurationSecurityPasswordDataObj
   extends ConfigurationSecurityPasswordDataObj
{
   /**
    * The table is filled once at class load from every VMSConfigSecurity constant, and if two
    * constants share a key the one put last wins.
    */
   private static final Map<String, AmConfigSecurity> configSecurityTypeMap = new HashMap<String, AmConfigSecurity>();
   static
   {
      for (VMSConfigSecurity sec : VMSConfigSecurity.values())
      {
         configSecurityTypeMap.put(sec.getSecurityKey(), sec);
      }
   }
   
   
   /**
    * An unknown key throws IllegalArgumentException, which setValuesFromString turns into
    * ERROR_INVALID_DATA_OBJ_TYPE.
    */
   public static AmConfigSecurity lookupSecurityType(String s)
      throws IllegalArgumentException
   {
      AmConfigSecurity type = configSecurityTypeMap.get(s);
      if (type == null)
      {
         throw new IllegalArgumentException("\"" + s + "\" not in VMSConfigSecurityType lookup table.");
      }

      return type;
   }



   // =============================================================================
   //   Constructor
   // =============================================================================
   public VMSConfigurationSecurityPasswordDataObj(String sDataObjKey)
   {
      super(sDataObjKey, OSType.VMS, ConfigObjType.VMS_SECURITY_PASSWORD);
   }

   public VMSConfigurationSecurityPasswordDataObj(AmConfigSecurity type, String sDataObjKey)
   {
      super(sDataObjKey, OSType.VMS, ConfigObjType.VMS_SECURITY_PASSWORD, type);
   }


   // =============================================================================
   //   Method to create and return a duplicate of this object
   // =============================================================================
   public ConfigurationBaseDataObj duplicate()
   {
      // The copy is made with the key-only constructor and then given this object's type, level,
      // OS, security type and current password. The pending new password and status message are
      // not copied here.
      VMSConfigurationSecurityPasswordDataObj securityPasswordDataObj = new VMSConfigurationSecurityPasswordDataObj(this.sDataObjKey);

      securityPasswordDataObj.configurationObjType  = this.configurationObjType;
      securityPasswordDataObj.configurationLevel    = this.configurationLevel;

      securityPasswordDataObj.osType                = this.osType;
      securityPasswordDataObj.securityType   = this.securityType;

      securityPasswordDataObj.sCollectorPassword    = this.sCollectorPassword;

      return securityPasswordDataObj;
   }


   // =============================================================================
   public void copyData(ConfigurationBaseDataObj securityBaseDataObj)
   // =============================================================================
   {
      // Objects of other types go to the superclass method. For a matching type only the current
      // password is copied, not type, level or security type.
      if (!(securityBaseDataObj instanceof VMSConfigurationSecurityPasswordDataObj))
      {
         //   Incorrect data type is being used
         //   Call the superclass method that will disply the error
         super.copyData(securityBaseDataObj);
         return;
      }

      VMSConfigurationSecurityPasswordDataObj securityDataObj = (VMSConfigurationSecurityPasswordDataObj) securityBaseDataObj;

      sCollectorPassword    = securityDataObj.sCollectorPassword;
   }


   // =============================================================================
   //   Method to dump the data values as a "~" separated string, with the
   //   password scrambled into a list of numbers
   //
   //   WARNING - any changes to the output formatting must also be reflected in
   //             the setValuesFromString method
   // =============================================================================
   public String dumpValuesToString()
   {
      StringBuffer sPassword = new StringBuffer("");
      int iVar = 0;

      // getBytes uses the platform default charset, so non-ASCII text can give more bytes than
      // characters. A null password throws NullPointerException here, and an empty one dumps only
      // the seed 0.
      byte[] bCollectorPassword = sCollectorPassword.getBytes();
      int iLen = bCollectorPassword.length;
      int iCollectorPassword[] = new int[bCollectorPassword.length];

      for (int i = 0; i < iLen; i++)
      {
         // Each value takes the low five bits of byte i shifted up three, plus the top three bits
         // of the next byte, wrapping to byte 0 after the last. For bytes 65 and 66 ("AB"), value
         // 0 is 8 + 2 = 10 and value 1 is 16 + 2 = 18.
         iCollectorPassword[i] = ((((int)bCollectorPassword[i] & 0x1f) << 3) |
                                  ((bCollectorPassword[(i + 1) % iLen] & 0xe0) >> 5));

         iVar += (int)bCollectorPassword[i];
      }

      // Bytes are signed, so the seed ranges from -6 to 6. For "AB" the sum 131 gives 5.
      iVar %= 7;

      for (int i = 0; i < iLen; i++)
      {
         // The offset (iVar+1+i)*(i%3+1) is added to each value. With seed 5, value 0 gains 6 to
         // become 16 and value 1 gains 14 to become 32, so "AB" dumps as 16~32~5.
         iCollectorPassword[i] += ((iVar + 1 + i) * (i % 3 + 1));

         sPassword.append(iCollectorPassword[i] + "~");
      }

      sPassword.append(iVar);

      // Token order here must match the order setValuesFromString reads: type key, OS name,
      // security key, numbers, then seed.
      return configurationObjType.getObjTypeKey() + "~" + osType.name() + "~" + securityType.getSecurityKey() + "~" +
             sPassword;
   }


   // =============================================================================
   //   Methods to check if two sets of data are equal
   // =============================================================================
   public boolean equals(ConfigurationBaseDataObj securityBaseDataObj)
   {
      // Only the current password is compared, and the argument must be of this class for the cast
      // to succeed.
      VMSConfigurationSecurityPasswordDataObj securityPasswordDataObj = (VMSConfigurationSecurityPasswordDataObj) securityBaseDataObj;

      boolean bIsEqual = true;

      bIsEqual = bIsEqual && sCollectorPassword.equals(securityPasswordDataObj.sCollectorPassword);

      return bIsEqual;
   }


   // =============================================================================
   //   Method to print out the VMS specific fields
   // =============================================================================
   public void printValues()
   {
      System.out.println("    sDataObjKey          = " + this.sDataObjKey);
      System.out.println("    iSecurityType        = " + this.securityType);
      System.out.println("    sCollectorPassword   = " + (this.sCollectorPassword == null ? null : "********"));
   }


   // =============================================================================
   //   Method to set the values of this object from a string produced by the
   //   dumpValuesToString method
   //
   //   WARNING - any changes to the format must also be reflected in the 
   //             dumpValuesToString method
   // =============================================================================
   public ConfigStatus setValuesFromString(String sTokenizedValues)
   {
      int iLen;
      int[] iCollectorPassword;
      int iVar;
      byte[] bCollectorPassword;

      // The token count is not checked first. A short record raises IndexOutOfBoundsException, and
      // extra tokens are ignored.
      String[] tokens = sTokenizedValues.split("~");

      try
      {
         int iToken = 0;
         // A failure partway through leaves fields that were already assigned changed.
         this.configurationObjType = lookupObjType(tokens[iToken++]);

         this.osType = OSType.valueOf(tokens[iToken++]);

         this.securityType = lookupSecurityType(tokens[iToken++]);

         // The number of values read comes from the security type, not from the record itself.
         iLen = this.securityType.getPasswordLength();

         bCollectorPassword = new byte[iLen];
         iCollectorPassword = new int[iLen];

         for (int j = 0; j < iLen; j++)
         {
            iCollectorPassword[j] = Integer.parseInt(tokens[iToken++]);
         }

         // The seed is read last, matching its position at the end of the dumped record.
         iVar = Integer.parseInt(tokens[iToken++]);
      }
      catch (IndexOutOfBoundsException e)
      {
         return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;

      }
      catch (NumberFormatException e)
      {
         return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
      }
      catch (IllegalArgumentException e)
      {
         // This is reached for an unknown OS name or security key. NumberFormatException is a
         // subclass of this exception, so the catch above must come first to keep its own status.
         return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
      }

      for (int i = 0; i < iLen; i++)
      {
         // This removes the offset added when dumping, so with seed 5 the values 16 and 32 return
         // to 10 and 18.
         iCollectorPassword[i] -= ((iVar + 1 + i) * (i % 3 + 1));
         // Bits 3 to 7 go into the low bits of byte i, and the two low bits go into bits 5 and 6
         // of the next byte, wrapping around. For 10 and 18 this gives 1|64 = 65 and 64|2 = 66,
         // which is "AB" again.
         byte bTemp = (byte) ((iCollectorPassword[i] & 0xf8) >> 3);
         bCollectorPassword[i] |= bTemp;
         bTemp = (byte) ((iCollectorPassword[i] & 0x03) << 5);
         bCollectorPassword[(i + 1) % iLen] |= bTemp;
      }

      // Like getBytes in dumpValuesToString, this uses the platform default charset.
      this.sCollectorPassword = new String(bCollectorPassword);

      return ConfigStatus.SUCCESS;
   }


   // =============================================================================
   //   Method to validate that the password provided is usable
   // =============================================================================
   public CollectorPasswordStatus validateCollectorPassword()
   {
      // Both UNCHANGED returns leave the status message as it was.
      if (sNewCollectorPassword == null)
      {
         return CollectorPasswordStatus.UNCHANGED;
      }

      if (sCollectorPassword.equals(sNewCollectorPassword))
      {
         return CollectorPasswordStatus.UNCHANGED;
      }

      // The length is counted in chars and must equal the security type's length, which is also
      // the count setValuesFromString reads.
      if (sNewCollectorPassword.length() != securityType.getPasswordLength())
      {
         sStatusMessageText = "Password must be " + securityType.getPasswordLength() + " alphanumeric characters.";
         return CollectorPasswordStatus.INVALID;
      }

      for (int i = 0; i < sNewCollectorPassword.length(); i++)
      {
         // Character.isLetterOrDigit accepts letters and digits from any script, not only ASCII.
         if (!Character.isLetterOrDigit(sNewCollectorPassword.charAt(i)))
         {
            sStatusMessageText = "Password must be all alphanumeric characters.";
            return CollectorPasswordStatus.INVALID;
         }
      }

      // Only a valid password replaces the current one, and sNewCollectorPassword itself is left
      // set.
      sCollectorPassword = sNewCollectorPassword;
      sStatusMessageText = "Password accepted.  Exit application for the password to take effect.";
      return CollectorPasswordStatus.VALID;
   }
}
