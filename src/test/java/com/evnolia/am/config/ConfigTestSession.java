package com.evnolia.am.config;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.data.Group;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.persist.PersistDBData;
import com.evnolia.am.lib.persist.SessionINI_Hooks;
import com.evnolia.am.lib.task.EventDispatchLock;

import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the session side of the configuration subsystem, joined the way
 * AnalyzerSession.setupPersistDB, setupRuntimeDatabases and quenchPersistDB join it
 * (AvailMan.ini in the working directory). The user's answer to "update now?" is set by the test.
 */
class ConfigTestSession implements SessionUI_Hooks, SessionINI_Hooks
{
	boolean confirmAnswer = true;
	final List<String> alerts = new ArrayList<String>();
	PersistDBData persist;
	ConfigurationDataObj configurationDataObj;
	VMSConfigurationData vms;
	NTConfigurationData nt;

	/** The analyzer session the config classes read icons from, with a blank icon table. */
	static void installAnalyzerSession() throws Exception
	{
		if (AnalyzerSession.getSession() != null)
			return;
		AnalyzerSession session = new AnalyzerSession(false, false);
		new EventDispatchLock();   // installed as in AnalyzerSession.setupBeforeShow
		Image[] images = new Image[51];
		for (int i = 0; i < images.length; i++)
			images[i] = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Field f = AnalyzerSession.class.getDeclaredField("vImageSet");
		f.setAccessible(true);
		f.set(session, images);
	}

	static void deleteIniFiles()
	{
		for (String name : new String[] { "AvailMan.ini", "AvailMan.ini_backup1", "AvailMan.ini_backup2" })
			new File(name).delete();
	}

	static Group vmsGroup(String bareName)
	{
		Group.establishBareIndex(new ConfigTestSession());
		return new Group("VMS" + bareName, null);
	}

	/** Program start: find or create AvailMan.ini, read it, load the configuration tables. */
	boolean start() throws Exception
	{
		installAnalyzerSession();
		configurationDataObj = new ConfigurationDataObj(this, this);
		ConfigurationFactoryAM.createAndRegister(configurationDataObj);
		persist = new PersistDBData(this);
		if (!persist.findPersistHashTable() && !persist.createPersistHashTable())
			return false;
		if (!persist.readPersistHashTable("AM"))
			return false;
		if (configurationDataObj.loadConfigurationData() != 0)
			return false;
		vms = new VMSConfigurationData("AM", configurationDataObj);
		nt = new NTConfigurationData("AM", configurationDataObj);
		return true;
	}

	/** Program exit: write AvailMan.ini. */
	boolean exit()
	{
		return persist.writePersistHashTable();
	}

	public void postStatus(String msg) {}
	public void issueSessionAlert(String msg) { alerts.add(msg); }
	public void issueSessionMessage(String msg) {}
	public boolean getUserConfirm(Frame parent, String message) { return confirmAnswer; }
	public Frame getMasterFrame() { return null; }
	public String getInfoFullName() { return "AM"; }
	public boolean isNTNode() { return false; }
	public boolean isOtherNode() { return true; }
	public boolean isVMSNode() { return false; }
	public boolean isCrippledNode() { return false; }

	public VMSConfigurationData getVMSConfigurationData() { return vms; }
	public NTConfigurationData getNTConfigurationData() { return nt; }
	public PersistDBData getPersistConfig() { return persist; }
}
