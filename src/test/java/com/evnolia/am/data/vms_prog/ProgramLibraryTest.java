/*
 * Checks that the driver program library shipped on the classpath can be opened and loaded for one
 * version of each architecture, and that a program too large to store is refused. The library is
 * first copied into the working directory and opened through VMSProgramLibraryData. Each PrgCode
 * then loads from it and builds a packet from it. The test class serves as its own session and
 * program hooks: it keeps alerts in a list that every check expects to stay empty, and it hands
 * PrgCode the template database and the opened library. The status log is opened once per class
 * and is closed only if this class opened it.
 */
package com.evnolia.am.data.vms_prog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.SessionPrg_Hooks;
import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.IMOData;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.util.BufferConvert;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shipped VMSDriverProgramLibrary.zip, in the working directory where the analyzer reads it, is
 * opened as AnalyzerSession.setupRuntimeDatabases opens it and loaded as a VMS node loads it
 * (PrgCode.loadVMSLibrary), for one version of each architecture.
 */
public class ProgramLibraryTest implements SessionUI_Hooks, SessionPrg_Hooks {

    /**
     * True only when createLog succeeded here. An Error from createLog is taken to mean another
     * class already opened the log, and that class is then left to close it.
     */
    private static boolean startedLog;

    private final List<String> alerts = new ArrayList<String>();
    private final PrgCodeDB templates = new PrgCodeDB();
    private VMSProgramLibraryData library;

    @BeforeClass
    public static void startLog() {
        try {
            StatusLogger.createLog("Test");
            startedLog = true;
        } catch (Error alreadyStarted) {
            startedLog = false;
        }
    }

    @AfterClass
    public static void closeLog() {
        if (startedLog) {
            StatusLogger.closeLog();
        }
    }

    @Test
    public void shippedLibraryServesEachArchitecture() throws Exception {
        // The library is opened from a file in the working directory, so the classpath copy is
        // written there first, replacing any earlier copy.
        try (InputStream in = getClass().getResourceAsStream("/VMSDriverProgramLibrary.zip")) {
            assertNotNull("VMSDriverProgramLibrary.zip is not on the classpath", in);
            Files.copy(in, Paths.get("VMSDriverProgramLibrary.zip"), StandardCopyOption.REPLACE_EXISTING);
        }
        // The field has to be set before check runs, because PrgCode reaches the library through
        // getVMSProgramLibraryData.
        library = new VMSProgramLibraryData(this);
        assertEquals(VMSProgramStatus.SUCCESS, library.openLibrary());
        try {
            check(Arch.Alpha, VMSVersion.V73d2);
            check(Arch.I64, VMSVersion.V83);
            check(Arch.VAX, VMSVersion.V73);
        } finally {
            library.closeLibrary();
        }
    }

    @Test
    public void programTooLargeToStoreLeavesTheObjectUsable() {
        VMSProgramDataObj program = new VMSProgramDataObj("TOOLARGE");
        byte[] buffer = new byte[8];
        // storeProgramBuffer reads the program length from the short at offset 4. A length of 2000
        // is refused with TOO_LARGE, and the object is then expected to report a zero length and
        // an empty program.
        BufferConvert.setShort(2000, buffer, 4);
        assertEquals(VMSProgramStatus.TOO_LARGE, program.storeProgramBuffer(buffer));
        assertEquals(0, program.getProgramLength());
        assertEquals(0, program.getProgram().length);
    }

    @Test
    public void libraryEntryTooLargeToStoreIsNotServed() throws Exception {
        // one entry: the encoded 9-byte header of a 2000-byte program (length 0x07D0 at offset 4)
        String contents = "Node-Summary|!!!!!!^\"!!!!~";
        // The checksum is computed over exactly the content bytes that follow the header, so the
        // file is accepted as an export library.
        CRC32 crc = new CRC32();
        crc.update(contents.getBytes());
        // The name is built from the architecture and the directory version of V84, so
        // createVMSProgramData for Alpha V84 finds this file.
        File export = new File("VMSDriverProgramExportLibrary" + Arch.Alpha + VMSVersion.V84.getDirVersion() + ".dlib");
        Files.write(export.toPath(), (Long.toHexString(crc.getValue()) + "|1|0}" + contents).getBytes());
        try {
            VMSProgramData programData = VMSProgramData.createVMSProgramData(this, Arch.Alpha, VMSVersion.V84, null);
            // The library is reported as found, yet its oversized entry is not served, and exactly
            // one alert is raised for it.
            assertEquals(VMSProgramStatus.EXPORT_LIBRARY_FOUND, programData.readInLibrary());
            assertNull(programData.getProgram(VMSProgram.ORIG_NODE_SUMMARY));
            assertEquals(1, alerts.size());
        } finally {
            // The file is removed in all cases, so later runs and tests do not pick it up.
            export.delete();
        }
    }

    private void check(Arch arch, VMSVersion version) {
        PrgCode prgCode = new PrgCode(this, this, null, arch, version, new byte[6]);
        // The architecture and version are the assertion message, so a failure names the
        // combination that failed.
        assertEquals(arch + " " + version, VMSProgramStatus.SUCCESS, prgCode.loadVMSLibrary());

        VMSProgramData programData = library.getVMSProgramData(arch, version);
        for (VMSProgram program : VMSProgram.values()) {
            // Only programs that have a file name for this architecture and version have to be
            // present; a null name means the program is not expected.
            if (program.getProgramFileName(arch, version) != null) {
                assertNotNull(arch + " " + version + " " + program, programData.getProgram(program));
            }
        }

        // buildPacket asks for the requests' padding only once it has found the signature at the
        // end of the managed-object image. With no node to write the flags for, it then gives the
        // packet back and returns null.
        NoRequests requests = new NoRequests();
        assertNull(prgCode.buildPacket(requests));
        assertTrue(arch + " " + version + ": MO signature not found", requests.signatureFound);
        // An alert raised while loading or building fails the check, and the alert text is shown
        // as the message.
        assertTrue(alerts.toString(), alerts.isEmpty());
    }

    /** A managed-object request list with no requests. */
    private static class NoRequests implements IMOData {
        /**
         * Set by getRMPadding, which buildPacket is expected to call.
         */
        boolean signatureFound;
        public int getDestinationMOHandle(int index) { return 0; }
        public byte getActionCode(int index) { return 0; }
        public int getNumRequests() { return 0; }
        public byte getFunctionCode(int index) { return 0; }
        public int getSourceMOHandle(int index) { return 0; }
        public int getActionContext(int index) { return 0; }
        public int putManagementParameters(int index, Packet pkt, int bufOffset) { return 0; }
        public int putContinueData(int index, Packet pkt, int bufOffset) { return 0; }
        public boolean isContinueData(int index) { return false; }
        public int getRMPadding() { signatureFound = true; return 0; }
    }

    /**
     * These two getters are the hooks through which PrgCode finds the templates and the opened
     * library.
     */
    public PrgCodeDB getProgramTemplates() { return templates; }
    public VMSProgramLibraryData getVMSProgramLibraryData() { return library; }

    public void postStatus(String msg) { }
    /**
     * Alerts are the only messages kept; status lines and session messages are dropped.
     */
    public void issueSessionAlert(String msg) { alerts.add(msg); }
    public void issueSessionMessage(String msg) { }
    /**
     * Any confirmation the code asks for is answered no.
     */
    public boolean getUserConfirm(Frame parent, String message) { return false; }
    public Frame getMasterFrame() { return null; }
    public String getInfoFullName() { return "test"; }
    public boolean isNTNode() { return false; }
    public boolean isOtherNode() { return true; }
    public boolean isVMSNode() { return false; }
    public boolean isCrippledNode() { return false; }
}
