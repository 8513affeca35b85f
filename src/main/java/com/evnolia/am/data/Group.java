package com.evnolia.am.data;

import com.evnolia.am.data.vms.disk.DiskMountDataObj;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An AvailManagement Group: a set of nodes
 */
public class Group {

 /** one of the two supported GroupNamespace values: unknown */
 public static final int G_NS_ILLEGAL = 0 ;

 /** one of the two supported GroupNamespace values: "OpenVMS System" */
 public static final int G_NS_OPENVMS = 1 ;

 /** one of the two supported GroupNamespace values: "Windows NT System" */
 public static final int G_NS_WINDOWSNT = 2 ;

 /** a subkind of AttachableContent implemented: unspecified or unknown */
 public static final int NC_SUBKIND_ILLEGAL = 0 ;
 /** a subkind of AttachableContent implemented: Node */
 public static final int NC_SUBKIND_MEMBER = 1 ;

 /** Length of the "VMS" or "WNT" prefix of group names */
 private static int kzBareGroupNameIndex = 0 ;

 /** Name of this group, i.e, "VMS ClusterNode", "ACME LabsNetwork", or "Cloud 3" */
 private String aGroupName ;

 /**
  * an element of G_NS_* values (i.e., the namespace to which this
  * group name belongs
  */
 private int zNameSpace ;

 /** a collaborator class for OS-specific data and commands */
 private OS zOS = null ;

 /** this group's AttachableContent */
 private PluginForAC aGhostAC ;

 /** Console associate with this Group */
 private ConsoleStub aConsole ;

 /** the Command layer's disk table for this group, (<String,DiskMountDataObj>) */
 private Hashtable<String, DiskMountDataObj> htDiskTable = new Hashtable<String, DiskMountDataObj>(15) ;

 /** Number of nodes connected to the group */
 private int iNumActiveNodes = 0 ;
     
 /** vector of Nodes (connected + disconnected) */
 private Vector<Node> vNodeVector = new Vector<Node>(25, 25) ;


 /** @return zNameSpace */
 public int getNameSpace()
 {
  return zNameSpace ;
 }


 /** @return zOS */
 public OS getOS()
 {
  return zOS ;
 }


 /**
  * @return aGhostAC
  * @postcondition aGhostAC != null
  * {@invariant with Content.getAC}
  */
 public AttachableContent getAC()
 {
   return aGhostAC ;
 }


 /** @return vNodeVector */
 public Collection<Node> getNodeVector()
 {
  // Returns the live vector, not a copy, so changes made by the caller alter the group's
  // membership.
  return vNodeVector ;
 }


 /** @return vNodeVector.size() */
 public int getNodeCount()
 {
     return vNodeVector.size();
 }
 
 /**
  * @return Console associated with Group.
  */
 public ConsoleStub getConsole() {
    return aConsole;
 } // getConsole


 /**
  * initialization for the GroupName class
  * @param maUI_Hooks: comm channel to the user
  */
 public static int establishBareIndex(SessionUI_Hooks maUI_Hooks)
 {
   // The bare index is set only when both prefixes have the same length, here 3. Otherwise it
   // keeps its earlier value, 0 unless set before, and a session alert is raised.
   int fzMaybeBareIndex  = "VMS".length() ;
   
   if ( fzMaybeBareIndex == "WNT".length()) {
    if (3 < "VMS".length()) {
      System.out.println("Group.establishBareIndex()\n   prefix values: /" +
                        "VMS" + "/" + "VMS".length() + "/" +
                        "WNT" + "/" + "WNT".length()) ;
       maUI_Hooks.issueSessionAlert("Prefix strings for group names are garbled.  DO REBUILD ALL!") ;
     } else {
       kzBareGroupNameIndex = fzMaybeBareIndex ;
    }
  } else {
       maUI_Hooks.issueSessionAlert("Prefix strings for group names are inconsistent, please fix values in DataConstants class.") ;
  }
  return kzBareGroupNameIndex ;
 } // establishBareIndex


 /**
  * primary Constructor:  restricted access
  * @param sGroupName - The name for the group
  * @param console - The Console object associated with the group
  */
 public Group (String sGroupName, ConsoleStub console) {
   // a group cannot be created without a name
   aGroupName = sGroupName ;
  // and without a connection to a console
  aConsole = console;
   
   // Until establishBareIndex has run the index is 0, so the prefix taken is "", neither branch
   // matches, and the group gets G_NS_ILLEGAL with no OS. A name shorter than the index throws
   // StringIndexOutOfBoundsException, and a null name throws NullPointerException.
   if ("VMS".equals(sGroupName.substring(0, kzBareGroupNameIndex))) {
    zNameSpace = G_NS_OPENVMS ;
       zOS = new VMS() ;
   } else if ("WNT".equals(sGroupName.substring(0, kzBareGroupNameIndex ))) {
    zNameSpace = G_NS_WINDOWSNT ;
       zOS = new WNT() ;
   } else {
    // zOS stays null here, so getOS can return null.
    zNameSpace = G_NS_ILLEGAL ;
   }

   // we construct one ghost, to use for every Group
   aGhostAC = new PluginForAC(true, this) {
                                       @Override
                                       public AttachableContent findAttachableContent(int mzSubKind, String maName) {
            AttachableContent faFoundAC = null ;
            String faFailMessage = null ;
           if (NC_SUBKIND_MEMBER == mzSubKind) {
            Node faFoundN = getFirstMatchingNode(maName) ;
            if (null != faFoundN) {
              faFoundAC = faFoundN.getAC() ;
            } else {
              // debug printout
                      faFailMessage = "?? unknown node:  " + maName + "  [name= " + maName + "]" ;
              }
          } else {
            // debug printout
                 faFailMessage = "?? unknown subkind:  " + mzSubKind + "  [name= " + maName + "]" ;
           }

           // are there nulls of interest?
          if ((null == faFoundAC) && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
           StatusLogger.postStatus("Group.fAC() -- " + faFailMessage) ;
          }
             
              // A null result is logged only when the exception debug flag is set. Callers get
              // null back for unknown names or subkinds either way.
              return faFoundAC ;
            } // findAttachableContent
                         } ;
 } // Group


 /**
  *
  * @see com.evnolia.am.lib.content.Content::getContentKey
  * @precondition returnedKey != 0
  */
 public int getContentKey() {
    // Group does not override hashCode, so this is the identity hash of the object and differs
    // between two groups with the same name.
    return hashCode() ;
 } // getContentKey


 /** 
  * @return aGroupName
  * @postcondition aGroupName != null
  */
 public String getGroupName() {
  return aGroupName ;
 }

 /** 
  * Add a new node to the group
  * @postcondition vNodeVector.getSize() == (this)(vNodeVector.getSize()) + 1
  */
 public void addNode(Node node) {
  // There is no duplicate check. The same node can be added twice, and removeNode then removes
  // only the first occurrence.
  vNodeVector.addElement(node) ;
 }

 /** 
  * @postcondition vNodeVector[node] == null
  */
 public void removeNode(Node node) {
  vNodeVector.removeElement(node) ;
 }

 /** 
  * @param lCSID - cluster system id of the wanted node
  * @return the matching node, <b>null</b> if there isn't a match
  */
 public Node getNodeByCSID(long lCSID) {
   for (Node node : vNodeVector) {
     if (node.lCSID == lCSID) {
          return node ;
     }
   }
   
   return null ;
 }

 /**
  * utility function
  * @return group name stripped of the initial "VMS" or "WNT" token
  * @precondition aGroupName != null
  * @postcondition token(return) == token(aGroupName)
  */
 public String getBareGroupName()
 {
  // With the index at 3, "VMS ClusterNode" gives " ClusterNode", keeping the leading space. With
  // the index still 0, the full name is returned.
  return aGroupName.substring(kzBareGroupNameIndex) ;
 }

 /**
  * utility function
  * @postcondition iNumActiveNodes == (this)(iNumActiveNodes) + 1
  */
 public synchronized void incNumActiveNodes()
 {
   iNumActiveNodes ++ ;
 }

 /**
  * utility function
  * @postcondition iNumActiveNodes == (this)(iNumActiveNodes) - 1
  */
 public synchronized void decNumActiveNodes()
 {
   iNumActiveNodes -- ;
 }

/**
  * utility function
  * @return number of active nodes
  */
public int getNumActiveNodes(){
    return iNumActiveNodes;
}

 /**
  * find the node by name
  * @param msNodeKey - Name of the node to be returned
  * @return the matching node, <b>null</b> if there isn't a match
  */
 public synchronized Node getFirstMatchingNode(String msNodeKey)
 {
    for (Node node : vNodeVector) {
         // The first node whose name equals the key wins. A null key throws NullPointerException.
         if (msNodeKey.equals(node.getNodeName())) {
           return node ;
          }
    }

    // not found
    return null ;
 } // getFirstMatchingNode

 /**
  * debugging function
  * @return string-ized data
  */
  public ArrayList<String> printToArrayList () {
   ArrayList<String> outputData = new ArrayList<String>(30) ;
   
   outputData.add("==================== BEGIN GROUP ====================") ;
   outputData.add("Group Name " + getBareGroupName() + " in name space" + zNameSpace) ;
   outputData.add("iNumNodeVectNodes " + getNodeCount()) ;
   
   for (Node node : vNodeVector) {
     outputData.add("Node Name " + node.getNodeName()) ;
   }

   outputData.add("==================== END GROUP ====================") ;

   return outputData ;
  } // printToArrayList


 /** print string-ized data to the status log */
 public void print () {
  StatusLogger.postStatus(printToArrayList()) ;
 } // print


 // ***********************Lock Contention ********************
 private Hashtable<Long, Vector<VMSLockContentionDataObj>> aRSB_ContentionSets 
    = new Hashtable<Long, Vector<VMSLockContentionDataObj>>();
 
 public synchronized Vector<VMSLockContentionDataObj> getRSB_ContentionSets() {
   // Builds a new vector on each call. It shares the mention objects with the table, but adding to
   // or removing from it leaves the table unchanged.
   Vector<VMSLockContentionDataObj> faFlatMentions = new Vector<VMSLockContentionDataObj>() ;
   //every mention in the hashtable is a unique item, no need to search
   
   // iterate over the hashtable, pumping up the flat vector
  for (Vector<VMSLockContentionDataObj> faListForRSB : aRSB_ContentionSets.values()) {
    for (VMSLockContentionDataObj obj : faListForRSB){
         faFlatMentions.addElement(obj) ;
    }
   }
 
  return faFlatMentions ;
 } // getRSB_ContentionSets
 

 /**
  * adds a mention to the set table of its RSB
  */
 public synchronized void addMentionOfRSB(VMSLockContentionDataObj maNewMention)
 {
  // be sure this RSB information is not already part of our system
  if ( ! maNewMention.zInGroupTable)
  {
    // do we have a set table for that RSB?
      Vector<VMSLockContentionDataObj> faSetForRSB = aRSB_ContentionSets.get(maNewMention.lRSB) ;

      // Sets are keyed by the mention's lRSB. The zInGroupTable flag stands in for a search of the
      // set, so a mention is stored at most once as long as only these two methods change the
      // flag.
      if (null == faSetForRSB) {
       // no, we create one
         faSetForRSB = new Vector<VMSLockContentionDataObj>() ;
       aRSB_ContentionSets.put(maNewMention.lRSB,faSetForRSB) ;
     }

     // we add the mention without searching the set
     faSetForRSB.addElement(maNewMention) ;
     // we indicate that mention is in the group table
     maNewMention.zInGroupTable = true ;
 }
 } // addMentionOfRSB


 /**
  * removes a mention from the set table of its RSB
  * @param maOldMention: the mention to remove
  */
 public synchronized void removeMentionOfRSB(VMSLockContentionDataObj maOldMention) {
    // be sure this RSB information is part of our system
    if (maOldMention.zInGroupTable) {
      // do we have a set table for that RSB?
     Vector<VMSLockContentionDataObj> faSetForRSB = aRSB_ContentionSets.get(maOldMention.lRSB) ;
   
      // An emptied set stays in the table under its RSB and is reused by the next mention of that
      // RSB.
      if (null != faSetForRSB) {
         // yes we do, so we do a rm
            faSetForRSB.removeElement(maOldMention) ;
      } else if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
         // we don't, so we remember that we were asked, anyway
         StatusLogger.postStatus("Group.rMO_RSB() -- no set for RSB: " + maOldMention.lRSB) ;
     }

     // The flag is cleared even when no set was found, so the mention can be added again later.
     maOldMention.zInGroupTable = false ;
    }
 } // removeMentionOfRSB


 /**
  * updates the mount count of a disk for the given node
  * @return the new mount count, 0 if no disk name is given
  */
 public int setMountCount(String fsDiskName, int fiDeltaMountCount, String fsNodeName) {
   // A null disk name returns 0 without creating a table entry.
   if (null == fsDiskName) {
     return 0 ;
   }
   DiskMountDataObj dmDataObj = htDiskTable.get(fsDiskName) ;
   if (null == dmDataObj) {
        // a new disk
        dmDataObj = new DiskMountDataObj() ;
      htDiskTable.put(fsDiskName,dmDataObj) ;
   }

   int fiNewCount = dmDataObj.update(fiDeltaMountCount,fsNodeName) ;
   // the object is kept even when the count goes to 0

   return fiNewCount ;
 } // setMountCount


 public Collection<String>  getDeviceMountList(String fsDeviceName) {
   DiskMountDataObj dmDataObj ;
   // Returns null only for a disk never counted here. A disk whose count fell to 0 still has an
   // entry and returns its list.
   if (null == (dmDataObj = htDiskTable.get(fsDeviceName))) {
     return null ;
   }
   return dmDataObj.getNodeList() ;
 } // getDeviceMountList

 /**
  * utility function
  * @return string-ized RSB data of the group
  */
 public ArrayList<String> printGroupRSBsToArrayList () {
  ArrayList<String> outputData = new ArrayList<String> (30) ;
     outputData.add("==================== BEGIN GROUP RSB DATA VECTOR ====================") ;

     // CAVEAT: this method may take a long time - it creates a unified vector
     //   of every mention we know about
     Vector<VMSLockContentionDataObj> faFlatMentions = getRSB_ContentionSets() ;

   outputData.add("GROUP RSB DATA VECTOR SIZE = " + faFlatMentions.size()) ;
   
   for (VMSLockContentionDataObj dataObj : faFlatMentions) {
     // Node name and hex RSB are joined with a space: node "NODEA" with RSB 255 prints
     // "NODEA FF".
     outputData.add("ResName RSB = " + dataObj.sResName + " " + dataObj.sNodeName + " " + Long.toHexString(dataObj.lRSB).toUpperCase());
   }
        
     outputData.add("==================== END GROUP RSB DATA VECTOR ====================") ;

   return outputData ;
 } // printGroupRSBsToArrayList


 /** print the GroupRSB table to the status log */
 public void printGroupRSBs () {
  StatusLogger.postStatus(printGroupRSBsToArrayList()) ;
 } // printGroupRSBs

} // class Group
