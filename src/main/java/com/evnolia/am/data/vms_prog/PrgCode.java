/*
 * Builds the request packets this program sends to data-collector nodes, filling a buffer taken
 * from PacketPoolQueue. Three kinds are built: VMS program packets (header, program image from the
 * loaded library, then a 0x04/0x01 trailer), managed-object (MO) request packets that append
 * request blocks after the AM_MO program, and NT request packets that carry only a header and
 * optional object numbers. A VMS packet can also be built in steps: initPacket, then
 * loadProgramIntoPacket, then finishBuildingPacket. The VMS builders read programData and
 * sLibOSVersion, so loadVMSLibrary must succeed first. Headers of cacheable programs are kept in
 * the template store reached through aPrg_Hooks. On a caught failure each builder hands its packet
 * back to the pool and returns null.
 */
package com.evnolia.am.data.vms_prog;

import com.evnolia.am.config.security.NTConfigurationSecurityObj;
import com.evnolia.am.config.security.VMSConfigurationSecurityObj;
import com.evnolia.am.data.DataConstants;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.data.SessionPrg_Hooks;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSDataCollectorCapabilities;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

/**********************************************************
*  This module handles all functions associated with VMS  *
*  program manipulation.                                  *
**********************************************************/
public class PrgCode implements PrgCodeConstantsPrivate, PrgCodeConstantsPublic {

  /**
   * Read once when the object is created, so a later change to the parameter does not affect an
   * existing PrgCode.
   */
  private boolean SET_DUMP_FLAG = DataParameters.get_APPEND_DC_PROG_DUMP_FLG();
	/**
	 * Shared array of 20 zero bytes; the builders copy it over bytes 0-19 and 20-39 to clear a
	 * pooled buffer before writing the header.
	 */
	private static byte [] kvZeros;				// Byte array for storing VMS 0
	private static long sequence_number = 1;
  /**
   * 24-byte header copied to the start of each MO request block; buildPacket(IMOData) then
   * overwrites the function, parameter length, both handles, action code and context. Byte 1 keeps
   * its 0x01 only on the last request when that request has no continue data.
   */
  private static final byte[] bMHTemplate = {
    (byte) 0x18, (byte) 0x01, (byte) 0x01, (byte) 0x01,	// message header start, bFLAGS
    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,	// nFUNCTION, sMSG_BODY (param length)
    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 	// rDESTINATION MO HANDLE
    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, 	// rSOURCE MO HANDLE
    (byte) 0x00, (byte) 0x01, (byte) 0x01, (byte) 0x01, 	// nACTION CODE
    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 		// aCONTEXT
  };

  /**
   * Sizes kvZeros at 20 bytes, which matches the two 20-byte copies each builder makes.
   */
  static
  {
    int fzMaxZeros = 20;
    if (20 > fzMaxZeros)
    {
      fzMaxZeros = 20;
    }
    kvZeros = new byte[fzMaxZeros];
    for (int i = 0; i < fzMaxZeros; i++)
    {
      kvZeros[i] = 0;
    }
  }

	// Local pointers
  SessionUI_Hooks aUI_Hooks;
  /**
   * Supplies the program library and the template store shared through getProgramTemplates.
   */
  SessionPrg_Hooks aPrg_Hooks;
	private Node aNode;

	// Local data
	private byte[] bSrcAddr = null;
	private Arch sHW;
	private VMSVersion sOSVersion;
	/**
	 * sHW and sOSVersion select the library in loadVMSLibrary; sLibOSVersion is then taken from
	 * the loaded program data and becomes part of every template key.
	 */
	private String sLibOSVersion;
  private NTConfigurationSecurityObj ntSecurityData;
	private VMSConfigurationSecurityObj vmsSecurityData;
  /**
   * Each build reloads the security object and password from the node, so these fields only hold
   * the values of the last build.
   */
  private String sCollectorPassword;
  /**
   * Null until loadVMSLibrary finds data for this hardware and version; every VMS program lookup
   * goes through it.
   */
  private VMSProgramData programData;
  /**
   * Limits the flag debug message to the first buildPacket(VMSProgram, ...) call on this object.
   */
  private boolean bFirstTime = true;
    
	/****************  Constructor ****************/
	public PrgCode(SessionUI_Hooks maSessionUI, SessionPrg_Hooks maPrg_Hooks, Node maNode, Arch sHW, VMSVersion sOSVersion, byte[] bSrcAddr) {
		aUI_Hooks = maSessionUI;
		aPrg_Hooks = maPrg_Hooks;
		aNode = maNode;
		this.sHW = sHW;
		this.sOSVersion = sOSVersion;
		// Copies exactly six bytes into a new array, so the caller's array needs at least six and
		// later changes to it have no effect; only changeSrcAddr alters the stored address.
		this.bSrcAddr = new byte[6];
		this.bSrcAddr[0] = bSrcAddr[0];
		this.bSrcAddr[1] = bSrcAddr[1];
		this.bSrcAddr[2] = bSrcAddr[2];
		this.bSrcAddr[3] = bSrcAddr[3];
		this.bSrcAddr[4] = bSrcAddr[4];
		this.bSrcAddr[5] = bSrcAddr[5];
	}

  /**
   * Overwrites the stored address in place. Packets built afterwards carry the new address, and
   * packets already built keep the old one.
   */
  public void changeSrcAddr(byte[] bSrcAddr)
  {
    if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG())
    {
      StatusLogger.postStatus("PrgCode..changeSrcAddr() - Updating source MAC address from " + Util.formatLANaddress(this.bSrcAddr) + " to " + Util.formatLANaddress(bSrcAddr));
    }
    this.bSrcAddr[0] = bSrcAddr[0];
    this.bSrcAddr[1] = bSrcAddr[1];
    this.bSrcAddr[2] = bSrcAddr[2];
    this.bSrcAddr[3] = bSrcAddr[3];
    this.bSrcAddr[4] = bSrcAddr[4];
    this.bSrcAddr[5] = bSrcAddr[5];
  }

	/****************  Method:  BuildPacket to VMS node ****************/
	public Packet buildPacket(VMSProgram iVMSPrgIndex, int iVMSPrgSubIndex, int iPrgOffset) {
		// iVMSPrgIndex - VMS Program Number
		// iVMSPrgSubIndex - VMS Program SubProgram Number
		// iPrgOffset - Program offset into packet

    byte[]   bPrg           = null;
    String   key            = null;
    // Returns a filled packet, or null after alerting or logging. The header and program come
    // either from the template cache or from a fresh build, and the per-node fields are written
    // afterwards in both cases.
    Packet   packet         = PacketPoolQueue.getPacket();

    try
    {
      String temp = null;
      byte fzPasswordEncryption          = -3;

      // Get packet template
      key = sHW.toString();
      // Key is hardware + library OS directory version + program key. It does not include the
      // sub-index, iPrgOffset or the node, so a cached template is reused whatever offset is
      // passed. If sLibOSVersion is null, new String throws a NullPointerException, which the
      // catch below turns into a null result.
      key += new String(sLibOSVersion);
      key += iVMSPrgIndex.getProgramKey();
      if (! aPrg_Hooks.getProgramTemplates().containsPrgCode(key))
      {
        // init packet with zeros
        System.arraycopy(kvZeros, 0,packet.buffer,0,20);
        System.arraycopy(kvZeros, 0,packet.buffer,20,20);

        // bFlags
        packet.put(20,(byte)3);

        packet.putShort(40,(short)2);           // CMA$TCPIP_FUNC  nVC_OVERHEAD
        packet.putShort(42,(short)3);      // hReplyVC(CMA$TCPIP_FUNC)

        // A missing program raises a session alert and returns the packet to the pool itself,
        // since the normal cleanup at the end is skipped by this return.
        if ( (bPrg = programData.getProgram(iVMSPrgIndex)) == null )
        {
          String sKey = iVMSPrgIndex.getProgramKey();
          if (sKey == null)
          {
            aUI_Hooks.issueSessionAlert("Failure getting VMS program number "+iVMSPrgIndex+" for node "+aNode.getNodeName()+" running version "+sLibOSVersion+"\nNo key associated with program number"); 
          } else {
            aUI_Hooks.issueSessionAlert("Failure getting VMS program "+sKey+" for node "+aNode.getNodeName()+" running version "+sLibOSVersion+"\nFile not found");
          }
          PacketPoolQueue.returnPacket(packet);
          return null;
        }
        // OK.  Now that we have program, build the packet
        int iProgLen = programData.getProgramLength(iVMSPrgIndex);
        int iHeaderSize = 44;		// Sum of Header
        // The bytes between the header and iPrgOffset count as arguments. Example: iPrgOffset 60
        // and a 1000-byte program give iArgSize 36 and iPacketSize 24+1000+36+2 = 1062. The packet
        // length is then 1082, with the program at 80-1079 and the trailer at 1080 and 1081.
        int iArgSize = iPrgOffset - 24;									// Sum of Trailer 
        int iPacketSize = 24+iProgLen+iArgSize+1+1;
        packet.putInt(12,iPacketSize);      
        // Keep track of the fact that we've now got one more packet
        packet.setPacketLength(20+iPacketSize);
        // Collectors with the mark-done capability also get the size as a short at byte 26; the
        // cast truncates sizes above 32767.
        if (((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_MARK_DONE_TEST))
        {
          packet.putShort(26,(short)iPacketSize);
        }

        // Now add the image to the production stuff
        System.arraycopy(bPrg,0,packet.buffer, 20+iPrgOffset, iProgLen);
        packet.put(iHeaderSize+iProgLen+iArgSize,(byte)4);                        //BUS_CL 0x04
        packet.put(iHeaderSize+iProgLen+iArgSize+1,(byte)1);                  //BCONT_LAST 0x01

        // Now add in to program memory
        if (iVMSPrgIndex.isProgramCacheable())
        {
          PrgCodeTemplateObj prgCodeTemplateObj = new PrgCodeTemplateObj(packet);
          aPrg_Hooks.getProgramTemplates().putPrgCode(key, prgCodeTemplateObj);
        }
      } else { 
        // On a cache hit the steps above are skipped and the stored template is applied to the
        // pooled packet through setPacket.
        PrgCodeTemplateObj prgCodeTemplateObj = (PrgCodeTemplateObj)aPrg_Hooks.getProgramTemplates().getPrgCode(key);
        prgCodeTemplateObj.setPacket(packet);
      }

		// bDLL_CONTENTS - set LAN address to source node
		packet.put(0,bSrcAddr[0]);  
		packet.put(1,bSrcAddr[1]);  
		packet.put(2,bSrcAddr[2]);  
		packet.put(3,bSrcAddr[3]);  
		packet.put(4,bSrcAddr[4]);  
		packet.put(5,bSrcAddr[5]);  

		// bVMS_PROGRAM
		packet.put(PACKET_AMDS_HEADER_PROGRAM_B,(byte)iVMSPrgIndex.ordinal());

		// bSUB_PROGRAM
		packet.put(25,(byte)iVMSPrgSubIndex);

		// bFLAGS
    boolean fzTargetCanDecrypt = ((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_ENCRYPTION_SUPPORTED);
    // The base flag is either the encrypted-password or the cleartext-password value, depending on
    // what the collector reports it supports; dump and checksumming bits are ORed on top.
    if (fzTargetCanDecrypt)
    {
      fzPasswordEncryption = PACKET_AMDS_HEADER_VMSNODE_ENCRYPTED_PASSWORD;
    } else {
      fzPasswordEncryption = PACKET_AMDS_HEADER_VMSNODE_CLEARTEXT_PASSWORD;
    }
    byte flags = fzPasswordEncryption;
    
    // Append dump or delta events, if present
    if (SET_DUMP_FLAG)
    {
      flags |= PACKET_AMDS_HEADER_APPEND_DC_PROG_DUMP_FLG;
    }
    
    // Delta flag
    if (((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_CHECKSUMMING_ALL))
    {
      flags |= PACKET_AMDS_HEADER_CHECKSUMMING_ALL_BYTES;
    }

    if (bFirstTime && DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG())
    {
      StatusLogger.postStatus("Packet flags for node " + aNode.getNodeName() + " is " + Integer.toHexString(flags).toUpperCase());
      bFirstTime = false;
    }
    
		packet.put(PACKET_AMDS_HEADER_FLAGS_B,flags);

		// bCOLLECTOR_PASSWORD
    vmsSecurityData = (VMSConfigurationSecurityObj)aNode.getSecurityData();
    // A node whose security data is not a VMSConfigurationSecurityObj causes a ClassCastException,
    // which is caught below and gives null. getBytes uses the platform default charset, and every
    // byte is copied with no length limit.
    sCollectorPassword = vmsSecurityData.securityPasswordDataObj.sCollectorPassword;
    byte[] password = sCollectorPassword.getBytes();
    System.arraycopy(password,0,packet.buffer,PACKET_AMDS_HEADER_PASSWORD_AB,password.length);

			
      if (LibParameters.get_DEBUG_FLG())
      {
        return packet;
      }
			
      return packet;

    } catch (IndexOutOfBoundsException ioob) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        StatusLogger.postStatus("PrgCode.buildPacket - IndexOutOfBoundsException");
      }
    } catch (NullPointerException npe) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        StatusLogger.postStatus("PrgCode.buildPacket - NullPointerException");
      }
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        StatusLogger.postStatus("PrgCode.buildPacket - Exception: "+e,e);
      }
    }

    PacketPoolQueue.returnPacket(packet);
		return null;
	}

  /**
   * Builds one AM_MO packet holding every request in data. It finds the end of the program by its
   * 0x89ABCDEF signature, writes the request blocks from there, then sets the trailer, sizes and
   * per-node fields.
   */
  public Packet buildPacket(IMOData data) {
    VMSProgram       iVMSPrgIndex      = VMSProgram.AM_MO;
    int              iVMSPrgSubIndex   = DataConstants.PRG_NULL_SUBINDEX;
    int              iArgOffset        = 44;
    // Six argument bytes at 44-49 sit just before the program, which starts at absolute offset 50
    // (not 20 + offset as in the other builder).
    int              iPrgOffset        = iArgOffset + 6;
    byte[]           bPrg              = null;
    String           key               = null;
    Packet           packet            = PacketPoolQueue.getPacket();

    try
    {
      byte fzPasswordEncryption;
      // Get packet template
      key = sHW.toString();
      key += new String(sLibOSVersion);
      key += iVMSPrgIndex.getProgramKey();
      if (! aPrg_Hooks.getProgramTemplates().containsPrgCode(key))
      {
        // init packet with zeros
        System.arraycopy(kvZeros, 0,packet.buffer,0,20);
        System.arraycopy(kvZeros, 0,packet.buffer,20,20);

        // bFlags
        packet.put(20,(byte)3);

        packet.putShort(40,(short)2);           // CMA$TCPIP_FUNC  nVC_OVERHEAD
        packet.putShort(42,(short)3);      // hReplyVC(CMA$TCPIP_FUNC)

        if ( (bPrg = programData.getProgram(iVMSPrgIndex)) == null )
        {
          String sKey = iVMSPrgIndex.getProgramKey();
          if (sKey == null)
          {
            aUI_Hooks.issueSessionAlert("Failure getting VMS program number "+iVMSPrgIndex+"\nNo key associated with program number"); 
          } else {
            aUI_Hooks.issueSessionAlert("Failure getting VMS program "+sKey+"\nFile not found");
          }
          PacketPoolQueue.returnPacket(packet);
          return null;
        }
        // OK.  Now that we have program, build the packet
        int iProgLen = programData.getProgramLength(iVMSPrgIndex);
        int iHeaderSize = 44;		// Sum of Header
        // Set to zero and not used further below.
        int iArgSize = 0; // This is an MO trying to grab a particular byte offset and length, not offset into a perf or conf saveset.  So no scaling

        // Now add the image to the production stuff
        System.arraycopy(bPrg,0,packet.buffer, iPrgOffset, iProgLen);
        // The fresh-build length ends at the program image, which the signature scan below depends
        // on.
        packet.setPacketLength(iPrgOffset + iProgLen);
        
        // Now add in to program memory
        if (iVMSPrgIndex.isProgramCacheable())
        {
          PrgCodeTemplateObj prgCodeTemplateObj = new PrgCodeTemplateObj(packet);
          aPrg_Hooks.getProgramTemplates().putPrgCode(key, prgCodeTemplateObj);
        }
      } else { 
        PrgCodeTemplateObj prgCodeTemplateObj = (PrgCodeTemplateObj)aPrg_Hooks.getProgramTemplates().getPrgCode(key);
        prgCodeTemplateObj.setPacket(packet);
      }

      // MO collection arguments
      packet.put(iArgOffset,(byte)45);
      packet.put(iArgOffset + 1,(byte)0);
      packet.putInt(iArgOffset + 2,data.hashCode());
      
      // Find the end of the code by looking backwards for the MO signature
      int iPacketLength = packet.getPacketLength();
      // Scans back in 4-byte steps from the packet length and stops at the last int equal to the
      // signature. getInt's result and the negative int literal are both sign-extended to long, so
      // the comparison holds.
      int iRH = iPacketLength;
      long lTemp;
      int iRBlength=0;
      int lastReq;
      while (iRH > 0)
      {
        iRH-=4;
        lTemp = packet.getInt(iRH);
        if (lTemp == 0x89ABCDEF)
        {
          // Then we have found it
          break;          
        }
      }
      // The length is raised before the request blocks are written past the end of the program
      // image, then reset to the real end once they are done.
      packet.setPacketLength(1498);
      // A signature only at offset 0, or none at all, counts as missing. The thrown Error is not
      // caught by the catch (Exception) clauses, so it reaches the caller.
      if (iRH <= 0)
      {
        PacketPoolQueue.returnPacket(packet);
        throw new Error("PrgCode.buildPacket - MO Signature not found in Program");
      } 
      // Requests start 3 + RM padding bytes after the signature, and that distance goes into the
      // signature's third byte. Example: iRH 1000 with padding 1 gives iRB 1004 and stores 4.
      int iRB = iRH + 3 + data.getRMPadding();
      packet.put(iRH + 2,(byte) (iRB - iRH));
      lastReq = data.getNumRequests() - 1;
      // Each pass writes one 24-byte header and its parameters at iRB, then advances iRB and the
      // running total iRBlength by the bytes used.
      for (int iReqNum=0;iReqNum<data.getNumRequests();iReqNum++)
      {
        // Copy in the message header template
        System.arraycopy(bMHTemplate,0,packet.buffer,iRB,24);

        // Now do request as per packet format in function section
        int iParamLength = data.putManagementParameters(iReqNum, packet, iRB + 24);
        // Rounds up to a multiple of 8, for example 13 becomes 16 and 16 stays 16; the rounded
        // value is the one written to sMSG_LENGTH and used to advance.
        iParamLength = (iParamLength + 7) & ~7;   // Length of parameters needs to be in multiples of 8
        packet.put(iRB + 4,data.getFunctionCode(iReqNum));            // nFUNCTION from pkt format section
        packet.putShort(iRB + 6, (short)iParamLength);                            // sMSG_BODY - Length of parameters
        packet.putInt(iRB + 8, data.getDestinationMOHandle(iReqNum));              // rDESTINATION MO HANDLE
        packet.putInt(iRB + 12, data.getSourceMOHandle(iReqNum));                   // rSOURCE MO HANDLE
        packet.put(iRB + 16,data.getActionCode(iReqNum));             // nACTION CODE
        packet.putInt(iRB + 20, data.getActionContext(iReqNum));                   // aCONTEXT
        
        int length = 24 + iParamLength;
        // Every request except the last sets flag value 3 in byte 1.
        if (iReqNum != lastReq)
        {
          packet.put(iRB + 1,(byte)3);            // bFLAGS - Multiple Request (MR) and Multiple PDU (MP) bits set
        }
        // With continue data, the header plus parameters are skipped first, and putContinueData's
        // return value then becomes the size of the second step.
        if (data.isContinueData(iReqNum))
        {
          packet.put(iRB + 1,(byte)(packet.get(iRB + 1) | 04));      // Add in the Continue Data (CD) bit if present
          iRB+=length;
          iRBlength+=length;
          length = data.putContinueData(iReqNum, packet, iRB);
        }
        iRB+=length;
        iRBlength+=length;        
      }

      // The first two signature bytes are overwritten with the total request length. Example: one
      // request with 16 parameter bytes gives 40, so iRB goes from 1004 to 1044, the trailer ends
      // at 1046, byte 12 gets 1026 and the length becomes 1046.
      packet.putShort(iRH + 0, (short)iRBlength);                              // bMSG_LENGTH - Length of request
      packet.put(iRB++,(byte)4);                        //BUS_CL 0x04
      packet.put(iRB++,(byte)1);                  //BCONT_LAST 0x01
      packet.putInt(12, iRB - 20);
      packet.setPacketLength(iRB);
      if (((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_MARK_DONE_TEST))
      {
        packet.putShort(26,(short)(iRB - 20));
      }

  		// Add source address
      System.arraycopy(bSrcAddr,0,packet.buffer,0,6);

  		// bVMS_PROGRAM
  		packet.put(PACKET_AMDS_HEADER_PROGRAM_B,(byte)iVMSPrgIndex.ordinal());

  		// bSUB_PROGRAM
  		packet.put(25,(byte)iVMSPrgSubIndex);

  		// bFLAGS
      boolean fzTargetCanDecrypt = ((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_ENCRYPTION_SUPPORTED);
      if (fzTargetCanDecrypt)
      {
        fzPasswordEncryption = PACKET_AMDS_HEADER_VMSNODE_ENCRYPTED_PASSWORD;
      } else {
        fzPasswordEncryption = PACKET_AMDS_HEADER_VMSNODE_CLEARTEXT_PASSWORD;
      }
      byte flags = fzPasswordEncryption;

      // Append dump or delta events, if present
      if (SET_DUMP_FLAG)
      {
        flags |= PACKET_AMDS_HEADER_APPEND_DC_PROG_DUMP_FLG;
      }
      
      // Delta flag
      if (((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_CHECKSUMMING_ALL))
      {
        flags |= PACKET_AMDS_HEADER_CHECKSUMMING_ALL_BYTES;
      }
      
  		packet.put(PACKET_AMDS_HEADER_FLAGS_B,flags);

  		// bCOLLECTOR_PASSWORD
      vmsSecurityData = (VMSConfigurationSecurityObj)aNode.getSecurityData();
      sCollectorPassword = vmsSecurityData.securityPasswordDataObj.sCollectorPassword;
      byte[] password = sCollectorPassword.getBytes();
      System.arraycopy(password,0,packet.buffer,PACKET_AMDS_HEADER_PASSWORD_AB,password.length);
      
      if (LibParameters.get_DEBUG_FLG())
      {
        return packet;
      }

      return packet;
		
    } catch (IndexOutOfBoundsException ioob) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        StatusLogger.postStatus("PrgCode.buildPacket_MO - IndexOutOfBoundsException", ioob);
      }
    } catch (NullPointerException npe) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        StatusLogger.postStatus("PrgCode.buildPacket_MO - NullPointerException", npe);
      }
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
        StatusLogger.postStatus("PrgCode.buildPacket_MO - Exception: "+e,e);
      }
    }

    PacketPoolQueue.returnPacket(packet);
    return null;
  }

	/****************  Method:  InitPacket ****************/
	public Packet initPacket(VMSProgram iVMSPrgIndex) {

    int      iStatus         = 0;

    // First step of a step-by-step build: it writes the full header with the null sub-index and
    // leaves the position at 44, where loadProgramIntoPacket or the caller continues.
    // finishBuildingPacket must run last to set the sizes.
    Packet   packet          = PacketPoolQueue.getPacket();

		try
		{
      byte fzPasswordEncryption;
      // init packet with zeros
      System.arraycopy(kvZeros, 0, packet.buffer, 0, 20);
      System.arraycopy(kvZeros, 0, packet.buffer, 20, 20);
      
      // sFlags
      packet.put(20, (byte)3);

        // bFLAGS
      boolean fzTargetCanDecrypt = ((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_ENCRYPTION_SUPPORTED);
      if (fzTargetCanDecrypt)
      {
        fzPasswordEncryption = PACKET_AMDS_HEADER_VMSNODE_ENCRYPTED_PASSWORD;
      } else {
        fzPasswordEncryption = PACKET_AMDS_HEADER_VMSNODE_CLEARTEXT_PASSWORD;
      }
      byte flags = fzPasswordEncryption;

      // Append dump or delta events, if present
      if (SET_DUMP_FLAG)
      {
        flags |= PACKET_AMDS_HEADER_APPEND_DC_PROG_DUMP_FLG;
      }

      // Delta flag
      if (((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_CHECKSUMMING_ALL))
      {
        flags |= PACKET_AMDS_HEADER_CHECKSUMMING_ALL_BYTES;
      }
      
      packet.put(PACKET_AMDS_HEADER_FLAGS_B, flags);            // bFLAGS

      // bCOLLECTOR_PASSWORD
      vmsSecurityData = (VMSConfigurationSecurityObj)aNode.getSecurityData();
      sCollectorPassword = vmsSecurityData.securityPasswordDataObj.sCollectorPassword;
      byte[] password = sCollectorPassword.getBytes();
      System.arraycopy(password,0,packet.buffer, PACKET_AMDS_HEADER_PASSWORD_AB, password.length);

      // VC[CMA$TCPIP_FUNC].nVC_OVERHEAD
      packet.putShort(40, (short) 2);
      // VC[CMA$TCPIP_FUNC].hReplyVC
      packet.putShort(42, (short) 3);      // hReplyVC(CMA$TCPIP_FUNC)

      // bDLL_CONTENTS - set LAN address to source node
      packet.put(0,bSrcAddr[0]);  
      packet.put(1,bSrcAddr[1]);  
      packet.put(2,bSrcAddr[2]);  
      packet.put(3,bSrcAddr[3]);  
      packet.put(4,bSrcAddr[4]);  
      packet.put(5,bSrcAddr[5]); 

      // bVMS_PROGRAM
      packet.put(PACKET_AMDS_HEADER_PROGRAM_B,(byte)iVMSPrgIndex.ordinal());

      // bSUB_PROGRAM
      packet.put(25,(byte)DataConstants.PRG_NULL_SUBINDEX);
      int iHeaderSize = 44;
      // Position, not packet length, tracks progress in the step-by-step build; the length is only
      // set by finishBuildingPacket.
      packet.position(iHeaderSize);                                                  // Set position to after the header
      
      return packet;

		} catch (IndexOutOfBoundsException ioob) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.initPacket - IndexOutOfBoundsException");
		} catch (NullPointerException npe) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.initPacket - NullPointerException");
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.initPacket - Exception: "+e,e);
		}

    PacketPoolQueue.returnPacket(packet);
    
		return null;
	}

	/****************  Method:  loadProgramIntoPacket ****************/
	public int loadProgramIntoPacket(VMSProgram iVMSPrgIndex, Packet packet) {
    int      iStatus         = 0;                            // If nothing fails, 0 is returned
    // The program is copied at the current position. Example: position 44 and a 500-byte program
    // fill 44-543 and leave the position at 544.
    int      iPrgOffset      = packet.position(); 						// Program offset into packet
    byte[]   bPrg;
		try
		{
			if ( (bPrg = programData.getProgram(iVMSPrgIndex)) == null )
			{
				String sKey = iVMSPrgIndex.getProgramKey();
				if (sKey == null)
				{
					aUI_Hooks.issueSessionAlert("Failure getting VMS program number "+iVMSPrgIndex+"\nNo key associated with program number"); 
				} else {
					aUI_Hooks.issueSessionAlert("Failure getting VMS program "+sKey+"\nFile not found");
				}
				// Returns 1 for a missing program or a caught index or null error, and 0
				// otherwise. Other exception types are not caught and reach the caller.
				return 1;
			}
			// Now add the image to the production stuff
			int iProgLen = programData.getProgramLength(iVMSPrgIndex);
			System.arraycopy(bPrg,0,packet.buffer, iPrgOffset, iProgLen);
      packet.position(iPrgOffset + iProgLen);
		} catch (IndexOutOfBoundsException ioob) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.loadProgramIntoPacket - IndexOutOfBoundsException");
			iStatus = 1;
		} catch (NullPointerException npe) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.loadProgramIntoPacket - NullPointerException");
			iStatus = 1;
		}

		return iStatus;
  }

	/****************  Method:  finishBuildingPacket ****************/
	public int finishBuildingPacket(Packet packet) {
    // Everything up to position must already be written, because no trailer is added here.
    // Example: position 544 gives a size of 524 at byte 12 and a length of 544.
    int iPacketSize = packet.position() - 20;
    packet.putInt(12,iPacketSize);      
    packet.setPacketLength(packet.position());
    if (((VMSNode) aNode).getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_MARK_DONE_TEST))
    {
      packet.putShort(26,(short)iPacketSize);
    }

    return 0;
  }

  /****************  Method:  BuildPacket to NT node ****************/
  public Packet buildPacket(int iPacketVersion, int iNTPrg)
  {
    // Builds an NT request header with no object list. iNTPrg is not used in the body. The flags
    // carry only the dump bit, with no password-encryption bits.
    Packet   packet  = PacketPoolQueue.getPacket();

    try
    {
      // init packet with zeros
      System.arraycopy(kvZeros, 0, packet.buffer, 0, 20);
      System.arraycopy(kvZeros, 0, packet.buffer, 20, 20);

      // An iPacketVersion outside ntXMITHeaderSize throws an IndexOutOfBoundsException that is
      // caught below, giving null.
      int      iPacketSize     = DataConstants.ntXMITHeaderSize[iPacketVersion];

      // Set packet length past header
      if (iPacketSize < 40)
      {
          iPacketSize = 40;
      }
      
      packet.putInt(12, iPacketSize);                              // bULK (0x10)
      packet.setPacketLength(20+iPacketSize);

      packet.putInt(16, 0);				// bULK_OFFSET  This field is used on Bulk Data, a pointer to the current IP packet's, location in the original request
      packet.put(20, (byte)3);
      byte flags = 0;
      // Append dump events, if present
      if (SET_DUMP_FLAG)
      {
        flags |= PACKET_AMDS_HEADER_APPEND_DC_PROG_DUMP_FLG;
      }

      packet.put(PACKET_AMDS_HEADER_FLAGS_B, flags);            // bFLAGS
      
      packet.put(22, (byte)0);          // bFlags2
      packet.put(23, (byte)0);          // bFlags3
      packet.putInt(24, 0);             // bStatus
      packet.putInt(28, 0);             // bRESENT_ID

      ntSecurityData = (NTConfigurationSecurityObj) aNode.getSecurityData();
      sCollectorPassword = ntSecurityData.securityPasswordDataObj.sCollectorPassword;
      byte[] password = sCollectorPassword.getBytes();
      System.arraycopy(password,0,packet.buffer, PACKET_AMDS_HEADER_PASSWORD_AB, password.length);

      // Now align it into the right position in the packet header.
      if (iPacketVersion == 0)
      {
        packet.putLong(40, 0L);               // bTimeStamp_Base

        packet.putShort(48, (short)1);
        packet.putShort(50, (short)1);
        packet.putInt(52, iPacketSize);
        packet.putInt(56, 0); // bREQUEST_OBJECT_COUNT
        packet.putInt(60, 0); // bInitial_Reply
      }
      
      if (iPacketVersion == 1)    {
        packet.putInt(40, (int)1);           // bTimeStamp_Base_Hi
        packet.putLong(48, 0L);               // bTimeStamp_Base_Low
        packet.putShort(88, (short)1);
        packet.putShort(90, (short)1);
        packet.putInt(92, iPacketSize);
        packet.putInt(96, 0); // bREQUEST_OBJECT_COUNT
        packet.putInt(100, 0); // bInitial_Reply
      }
      
      
      // bDLL_CONTENTS - set LAN address to source node
      packet.put(0,bSrcAddr[0]);  
      packet.put(1,bSrcAddr[1]);  
      packet.put(2,bSrcAddr[2]);  
      packet.put(3,bSrcAddr[3]);  
      packet.put(4,bSrcAddr[4]);  
      packet.put(5,bSrcAddr[5]); 
      
      return packet;

    } catch (IndexOutOfBoundsException ioob) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.buildPacket - IndexOutOfBoundsException");
    } catch (NullPointerException npe) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.buildPacket - NullPointerException");
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.buildPacket - Exception: "+e,e);
    }

    PacketPoolQueue.returnPacket(packet);
    return null;
  }
	
	/****************  Method:  BuildPacket to NT node and sets the referenced objects in the packet request ****************/
	public Packet buildPacket(int iPacketVersion, int iNTPrg, int[] iObjects)
	{
    // Same header as the variant above, but with status 1, initial reply 1, the object count, and
    // one int per object after the header.
    Packet   packet  = PacketPoolQueue.getPacket();

		try
		{
      // init packet with zeros
      System.arraycopy(kvZeros, 0, packet.buffer, 0, 20);
      System.arraycopy(kvZeros, 0, packet.buffer, 20, 20);

      // Example: a table header of 80 with three objects gives size 92 and length 112, with the
      // objects written at 100, 104 and 108. A null iObjects throws here and returns null through
      // the catch.
      int      iPacketSize     = DataConstants.ntXMITHeaderSize[iPacketVersion] + (4 * iObjects.length);

      // Set packet length past header
      if (iPacketSize < 40)
      {
        iPacketSize = 40;
      }
      packet.putInt(12, iPacketSize);                              // bULK (0x10)
      packet.setPacketLength(20+iPacketSize);

      packet.putInt(16, 0);				// bULK_OFFSET  This field is used on Bulk Data, a pointer to the current IP packet's, location in the original request
      packet.put(20, (byte)3);

      byte flags = 0;
      // Append dump events, if present
      if (SET_DUMP_FLAG)
      {
        flags |= PACKET_AMDS_HEADER_APPEND_DC_PROG_DUMP_FLG;
      }
      
      packet.put(PACKET_AMDS_HEADER_FLAGS_B, flags);            // bFLAGS

      packet.put(22, (byte)0);          // bFlags2
      packet.put(23, (byte)0);          // bFlags3
      packet.putInt(24, 1);             // bStatus
      packet.putInt(28, 0);             // bRESENT_ID

      ntSecurityData = (NTConfigurationSecurityObj) aNode.getSecurityData();
      sCollectorPassword = ntSecurityData.securityPasswordDataObj.sCollectorPassword;
      byte[] password = sCollectorPassword.getBytes();
      System.arraycopy(password,0,packet.buffer, PACKET_AMDS_HEADER_PASSWORD_AB, password.length);

      // Now align it into the right position in the packet header.
      if (iPacketVersion == 0)
      {
        packet.putLong(40, 0L);               // bTimeStamp_Base

        packet.putShort(48, (short)1);
        packet.putShort(50, (short)1);
        packet.putInt(52, iPacketSize);
        packet.putInt(56, iObjects.length); // bREQUEST_OBJECT_COUNT
        packet.putInt(60, 1); // bInitial_Reply
      }
      
      if (iPacketVersion == 1)    {
        packet.putInt(40, (int)1);           // bTimeStamp_Base_Hi
        packet.putLong(48, 0L);               // bTimeStamp_Base_Low
        packet.putShort(88, (short)1);
        packet.putShort(90, (short)1);
        packet.putInt(92, iPacketSize);
        packet.putInt(96, iObjects.length); // bREQUEST_OBJECT_COUNT
        packet.putInt(100, 1); // bInitial_Reply
      }
      
      // Now output objects in the packet
      int iOffset = 20+DataConstants.ntXMITHeaderSize[iPacketVersion];
      for (int i=0;i<iObjects.length;i++)
      {
        packet.putInt(iOffset,iObjects[i]);
        iOffset+=4;
      }

      // bDLL_CONTENTS - set LAN address to source node
      packet.put(0,bSrcAddr[0]);  
      packet.put(1,bSrcAddr[1]);  
      packet.put(2,bSrcAddr[2]);  
      packet.put(3,bSrcAddr[3]);  
      packet.put(4,bSrcAddr[4]);  
      packet.put(5,bSrcAddr[5]); 

      return packet;

    } catch (IndexOutOfBoundsException ioob) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.buildPacket - IndexOutOfBoundsException");
    } catch (NullPointerException npe) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.buildPacket - NullPointerException");
    } catch (Exception e) {
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        StatusLogger.postStatus("PrgCode.buildPacket - Exception: "+e,e);
    }

    PacketPoolQueue.returnPacket(packet);
    return null;
  }

  /**
   * Loads the program library for this node's hardware and OS version. The VMS builders depend on
   * it for programData and for the template key.
   */
  public VMSProgramStatus loadVMSLibrary()
  {
    VMSProgramStatus iStatus;
    
    // programData is replaced even when the lookup returns null, so a failed reload also discards
    // any library loaded earlier.
    programData = aPrg_Hooks.getVMSProgramLibraryData().getVMSProgramData(sHW, sOSVersion);
    if (programData == null) {
      iStatus = VMSProgramStatus.FAILURE;
    } else {
      // Now that we have a valid type and version, we can set the data
      sLibOSVersion = programData.getOSDirVersion();
      // The result is the library's own status from readInLibrary; FAILURE is returned only when
      // no data matches the hardware and version.
      iStatus = programData.readInLibrary();
    }
    return iStatus;
  }

}
