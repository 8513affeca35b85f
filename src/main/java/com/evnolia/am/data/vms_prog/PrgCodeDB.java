package com.evnolia.am.data.vms_prog;

import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Program Template Cache: a hash table of Program Code Template Objects
 * keyed by program lookup key.
 */
public class PrgCodeDB {

	private Integer synchFlg = new Integer(0);

	private Hashtable	PrgCodeHashTable = null;


	/**
	 * Constructor: creates an empty Program Template Cache to be loaded
	 */
	public PrgCodeDB () {
		super();
		// The Hashtable starts with capacity 25 and grows as entries are added.
		PrgCodeHashTable = new Hashtable(25);
	}


	/**
	 * putPrgCode: puts a Program Code Template Object (cached program) into
     * the Program Template Cache (hash table)
	 *
	 * @param  sPrgCodeKey		String Lookup Key for this Program
	 * @param  sPrgCode		A Program Code Template Object
	 *
	 * @return : the previous value stored under this key (could be null)
	 */
	public Object putPrgCode(String sPrgCodeKey, Object sPrgCode) {
		Object objReturn = null;

		try {
			 // Hashtable throws NullPointerException for a null key or value. It is caught here,
			 // so nothing is stored and null is returned, with a message only when the debug flag
			 // is set.
			 objReturn = PrgCodeHashTable.put(sPrgCodeKey, sPrgCode);
		} catch (NullPointerException np) {
			if			(LibParameters.get_EXCEPTION_DEBUG_FLG() == true) {
				System.out.println("PrgCodeDB - putPrgCode - NullPointerException");
			 }
		}
		return objReturn;
	}

	/**
	 * getPrgCode: gets the specified Program Code Template Object from
     * the Program Template Cache (hash table)
	 *
	 * @param  sPrgCodeKey		String Lookup Key for this Program
	 *
	 * @return : a Program Code Template (could be null)
	 */


	public Object getPrgCode(String sPrgCodeKey) {
		Object objReturn = null;

		try {
			 // A null key throws and also yields null, the same result as an absent key.
			 objReturn = PrgCodeHashTable.get(sPrgCodeKey);
		} catch (NullPointerException np) {
			if			(LibParameters.get_EXCEPTION_DEBUG_FLG() == true) {
				System.out.println("PrgCodeDB - getPrgCode - NullPointerException");
			 }
		}
		return objReturn;
	}

	/**
	 * containsPrgCode: checks if the specified Program Code Template exists in
     * the Program Template Cache (hash table)
	 *
	 * @param  sKey		Key Name for this Program Code Template
	 *
	 * @return : true or false
	 */

	public boolean containsPrgCode(String sKey) {

        // Unlike put and get, a null key's NullPointerException reaches the caller here.
        return PrgCodeHashTable.containsKey(sKey);
	}

	/**
	 * print: print each Program Code Template key in the hash table and their count
	 */
	public void print() {

		System.out.println("==================== BEGIN PROGRAM CODE TEMPLATE HASH TABLE ====================");

		String sKey;
		int iPrgCodeCnt = 0;

		// Keys come out in no defined order. The cast holds because putPrgCode only accepts String
		// keys.
		Enumeration e = PrgCodeHashTable.keys();

		while (e.hasMoreElements())	{

			iPrgCodeCnt++;
			// get next key (String)
			sKey = (String)e.nextElement();
			// print out the key
			System.out.println("Program Code Template Hash Table Key = " + sKey);
		 }
		 System.out.println("Program Code Template Hash Table Count = " + iPrgCodeCnt);

		 System.out.println("==================== END PROGRAM CODE TEMPLATE HASH TABLE ====================");
	}

 }
