package stubs.proglib;

import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSVersion;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.data.vms_prog.VMSProgramFileConvert;
import com.evnolia.am.data.vms_prog.VMSProgramStatus;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.util.BufferConvert;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * GENERATOR of the placeholder VMS driver program library (VMSDriverProgramLibrary.zip).
 *
 * The real driver programs (code run by the data collector's kernel driver on the VMS node) can't
 * be had. This tool writes a placeholder program file, in the layout VMSProgramDataObj reads, for
 * every architecture, version and program that VMSProgram lists, into "./VMS driver programs/",
 * then packs them with the program's own converter (VMSProgramFileConvert.createPackedLibraries,
 * which FileListener runs for the command "Create VMS Library"), and moves the zip it writes to
 * the path given.
 *
 * Each placeholder image is 4 bytes: zeros, except the Managed-Object image, which is the MO
 * signature 0x89ABCDEF (little-endian) that PrgCode looks for at the end of that image, and the
 * process-watch image, which is the room for the 8 watched names (17 bytes each) that
 * VMSProcWatchData.modifyPacket writes at the place marked by eight -1 bytes.
 *
 * Run it in an empty scratch directory (the converter works in the working directory, and reads
 * "../VMS driver programs/" first if the parent directory has one):
 *   mkdir -p /tmp/proglib && cd /tmp/proglib && java -cp CLASSES stubs.proglib.MakeProgramLibrary DEST.zip
 */
public final class MakeProgramLibrary implements SessionUI_Hooks {

    /** Signature that PrgCode.buildPacket(IMOData) finds at the end of the Managed-Object image. */
    static final int MO_SIGNATURE = 0x89ABCDEF;

    private int alerts;

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: stubs.proglib.MakeProgramLibrary DEST.zip (run in an empty directory)");
            System.exit(2);
        }
        StatusLogger.createLog("ProgramLibrary");
        for (Arch arch : Arch.values()) {
            for (VMSVersion version : VMSVersion.values()) {
                if (!version.isValidVersion(arch)) {
                    continue;
                }
                for (VMSProgram program : VMSProgram.values()) {
                    String name = program.getProgramFileName(arch, version);
                    if (name != null) {
                        writeProgramFile(new File("VMS driver programs/" + arch + "/" + version.getDirVersion(), name),
                            program);
                    }
                }
            }
        }
        MakeProgramLibrary hooks = new MakeProgramLibrary();
        VMSProgramStatus status = new VMSProgramFileConvert(hooks).createPackedLibraries();
        StatusLogger.closeLog();
        if (status != VMSProgramStatus.SUCCESS || hooks.alerts > 0) {
            System.err.println("library not made: " + status);
            System.exit(1);
        }
        Files.move(new File("VMSDriverProgramNewLibrary.zip").toPath(), new File(args[0]).toPath(),
            StandardCopyOption.REPLACE_EXISTING);
        System.out.println("wrote " + args[0]);
    }

    /** Writes one program file: major, minor, 2 unused, length short, 2 unused, then the image. */
    private static void writeProgramFile(File file, VMSProgram program) throws IOException {
        byte[] image = new byte[program == VMSProgram.AM_PROCWATCH ? 8 * 17 : 4];
        if (program == VMSProgram.AM_MO) {
            BufferConvert.setInt(MO_SIGNATURE, image, 0);
        }
        if (program == VMSProgram.AM_PROCWATCH) {
            Arrays.fill(image, 0, 8, (byte) -1);
        }
        byte[] buffer = new byte[8 + image.length];
        BufferConvert.setShort((short) image.length, buffer, 4);
        System.arraycopy(image, 0, buffer, 8, image.length);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer);
        }
    }

    public void postStatus(String msg) {
        System.out.println(msg);
    }

    public void issueSessionAlert(String msg) {
        alerts++;
        System.err.println(msg);
    }

    public void issueSessionMessage(String msg) {
        System.out.println(msg);
    }

    /** A configuration that fails stops the run. */
    public boolean getUserConfirm(Frame parent, String message) {
        System.err.println(message);
        return false;
    }

    public Frame getMasterFrame() {
        return null;
    }

    public String getInfoFullName() {
        return "VMS driver program library generator";
    }

    public boolean isNTNode() {
        return false;
    }

    public boolean isOtherNode() {
        return true;
    }

    public boolean isVMSNode() {
        return false;
    }

    public boolean isCrippledNode() {
        return false;
    }
}
