package com.evnolia.am.lib.util;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;

/**
 * FormatPacketDump Provides a method for displaying the contents of a Hex dump for a given
 * Packet Note: All the constants defining packet constructs are provided by the
 * PrgCodeConstantsPublic class
 */
public class FormatPacketDump implements PrgCodeConstantsPublic {

    /**
     * This method formats a Packet as a bytes of Hex and ASCII digits.
     *
     * @param iPacket Packet - Packet to dumpDirect to String
     * @param iHexGroups int - number of group of associated contents width in a line
     * @param iIndentSize int - number of spaces to indent
     * @return String[] - array of the lines to dumpDirect
     */
    public static String[] format(Packet iPacket, int iHexGroups, int iIndentSize) {
        int fzBytesLeft = iPacket.getInt(12) + 20;

        // dump the packet length, capped at the trace buffer size
        fzBytesLeft = iPacket.getPacketLength();
        // Both a negative length and one above 1498 become 1498. A buffer shorter than that then
        // gets the single error line from the overload below.
        if (fzBytesLeft < 0 || fzBytesLeft > 1498) {
            fzBytesLeft = 1498;
        }
        return format(iPacket.buffer, iHexGroups, iIndentSize, fzBytesLeft);
    }

    /**
     * This method formats a Packet as a bytes of Hex and ASCII digits. One line is generated for
     * each macro row
     *
     * @param iBuffer byte[] - Buffer to dumpDirect to a String array
     * @param iHexGroups int - number of group of associated contents width in a line
     * @param iIndentSize int - number of spaces to indent
     * @param iBytesToDump int - number of bytes from buffer to dumpDirect
     * @return String[] - array of the lines to dump
     */
    public static String[] format(byte iBuffer[], int iHexGroups, int iIndentSize, int iBytesToDump) {
        int fzDispOffset,
                fzDispSize,
                fzHexGroupBytes,
                fzHexOffset,
                fzHexSize,
                fzCharOffset,
                fzCharSize,
                fzLineLength;
        int fzBytesLeft,
                fzNumLines,
                fzCurrLine,
                fzDisp,
                fzPacketPos;

        // Invalid arguments return a one-line array holding the message instead of throwing, so
        // callers receive it as if it were dump output.
        if (iIndentSize < 0) {
            return new String[] {"The ident size must be greater than zero"};
        }
        if (iHexGroups < 1 || iHexGroups > 8) {
            return new String[] {"The hex groups parameter must be between 1 and 8 inclusive"};
        }
        if (iBytesToDump <= 0) {
            return new String[] {"The bytes to dump must be greater than zero"};
        }
        if (iBytesToDump > iBuffer.length) {
            return new String[] {"The bytes to dump is greater than the length of the buffer to dump"};
        }

        // macro header row component locations/sizes
        fzDispOffset = iIndentSize;
        // The offset field "0xHHHH (DDDD):" is 14 characters, so 15 leaves one blank before the
        // hex column.
        fzDispSize = 15;
        fzHexGroupBytes = 4;
        fzHexOffset = fzDispOffset + fzDispSize + 1;
        // For example, with indent 0 and 4 groups: hex starts at 16 and is 4*4*2+3 = 35 wide,
        // characters start at 53 and are 16 wide, and the line is 70 long.
        fzHexSize = iHexGroups * fzHexGroupBytes * 2 + (iHexGroups - 1);
        fzCharOffset = fzHexOffset + fzHexSize + 2;
        fzCharSize = iHexGroups * fzHexGroupBytes;
        fzLineLength = fzCharOffset + fzCharSize + 1;

        fzBytesLeft = iBytesToDump;
        // Ceiling division: 20 bytes at 16 per line gives (20+15)/16 = 2 lines.
        fzNumLines = (fzBytesLeft + (iHexGroups * fzHexGroupBytes - 1)) / (iHexGroups * fzHexGroupBytes);
        fzCurrLine = 0;
        fzDisp = 0;
        fzPacketPos = 0;
        String s[] = new String[fzNumLines];

        char cLine[] = new char[fzLineLength];
        String sNibbleToHex = "0123456789ABCDEF";

        while (fzBytesLeft > 0) {
            for (int i = 0; i < fzLineLength; i++) {
                cLine[i] = ' ';
            }

            int fzBytesLine = 0;
            if (fzBytesLeft >= iHexGroups * fzHexGroupBytes) {
                fzBytesLeft -= (iHexGroups * fzHexGroupBytes);
                fzBytesLine = iHexGroups * fzHexGroupBytes;
            } else {
                fzBytesLine = fzBytesLeft;
                fzBytesLeft = 0;
            }

            int fzDispPos = fzDispOffset;
            // The hex column is filled from its right end leftward, low nibble first. The first
            // byte therefore appears rightmost, while the character column runs left to right.
            int fzHexPos = fzHexOffset + fzHexSize - 1;
            int fzCharPos = fzCharOffset;

            // set the packet display position
            cLine[fzDispPos++] = '0';
            cLine[fzDispPos++] = 'x';

            // Only the low 16 bits of the offset are shown in hex. The decimal field holds 0 to
            // 9999.
            int fzTemp = (fzDisp & 0xf000) >> 12;
            cLine[fzDispPos++] = sNibbleToHex.charAt(fzTemp);
            fzTemp = (fzDisp & 0x0f00) >> 8;
            cLine[fzDispPos++] = sNibbleToHex.charAt(fzTemp);
            fzTemp = (fzDisp & 0x00f0) >> 4;
            cLine[fzDispPos++] = sNibbleToHex.charAt(fzTemp);
            fzTemp = fzDisp & 0x000f;
            cLine[fzDispPos++] = sNibbleToHex.charAt(fzTemp);

            cLine[fzDispPos++] = ' ';

            int fzThousands = fzDisp / 1000;
            int fzHundreds = (fzDisp % 1000) / 100;
            int fzTens = (fzDisp % 100) / 10;
            int fzOnes = fzDisp % 10;
            cLine[fzDispPos++] = '(';
            cLine[fzDispPos++] = (char) ('0' + fzThousands);
            cLine[fzDispPos++] = (char) ('0' + fzHundreds);
            cLine[fzDispPos++] = (char) ('0' + fzTens);
            cLine[fzDispPos++] = (char) ('0' + fzOnes);
            cLine[fzDispPos++] = ')';
            cLine[fzDispPos++] = ':';

            for (int j = 0; j < fzBytesLine; j++) {

                // Skips one blank column before each new group of 4 bytes.
                if (j > 0) {
                    if ((j % fzHexGroupBytes) == 0) {
                        fzHexPos--;
                    }
                }

                fzTemp = iBuffer[fzPacketPos] & 0x0f;
                cLine[fzHexPos--] = sNibbleToHex.charAt(fzTemp);
                // The mask drops the sign extension of the byte and keeps the high nibble.
                fzTemp = (iBuffer[fzPacketPos] & 0x00f0) / 0x10;
                cLine[fzHexPos--] = sNibbleToHex.charAt(fzTemp);

                // The byte as unsigned 0 to 255; anything outside printable 32 to 126 is shown as
                // '.'.
                fzTemp = iBuffer[fzPacketPos++] & 0x00ff;

                cLine[fzCharPos++] = (char) fzTemp;
                if (fzTemp < 32 || fzTemp > 126) {
                    cLine[fzCharPos - 1] = '.';
                }
            }

            s[fzCurrLine++] = new String(cLine);
            fzDisp = fzDisp + fzBytesLine;
        }

        return s;
    }
}
