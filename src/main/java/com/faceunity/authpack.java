/*
 * Rebuilds a fixed 1123-byte array whose bytes are never written out as literals. solveAuthBytes
 * starts from a zero-filled array and fills it one position at a time, in index order. For each
 * position it tries a short run of values until sha1_32 of the whole array equals a constant for
 * that step. sha1_32 hashes all 1123 bytes on every call, so each check covers the bytes already
 * chosen plus the still-zero tail. Each constant fits only the exact array state at its step, so
 * the loops must run in the written order, and changing an earlier byte changes the input to every
 * later check. No state lives outside the method's local array, which is returned to the caller.
 */
package com.faceunity;

import java.security.MessageDigest;

/**
 * Has no fields and both methods are static, so calls share nothing and each call to
 * solveAuthBytes builds a fresh array.
 */
public class authpack {
    /**
     * Rebuilds the data byte by byte: each position tries a range of values until the
     * leading 32 bits of the SHA-1 of the whole array match the expected value.
     */
    public static byte[] solveAuthBytes() {
        // Java zero-fills the new array, so every position not yet reached is 0 while earlier
        // positions are searched. The 1123-byte length is part of every hashed input. The loops
        // run from index 0 to 1122, and each one writes its position, so every position is set.
        byte[] data = new byte[1123];
        // Position 0 tries -22 to -3 (20 values). A loop that finds no match leaves its last
        // candidate, here -3, in place, and the method carries on to the next position without any
        // error.
        for (int i = -22; i < -2; i++) {
            // Every loop bound lies within -128..127, and the upper bounds are exclusive, so 128
            // is never reached and the byte cast never wraps.
            data[0] = (byte) i;
            // Hashes all 1123 bytes, not only the prefix, so the zeros after index 0 are part of
            // what each constant describes. Each call costs one full digest of the array, so a
            // range of 20 candidates can hash up to 22,460 bytes.
            if (sha1_32(data) == 1119677012) {
                // Stopping here keeps the matching value. Without the break, the loop would
                // overwrite it with later candidates and always end on -3.
                break;
            }
        }
        // Candidates 93 to 105 (13); no match leaves 105.
        for (int i = 93; i < 106; i++) {
            data[1] = (byte) i;
            if (sha1_32(data) == 2128309843) {
                break;
            }
        }
        // Candidates 14 to 28 (15); no match leaves 28.
        for (int i = 14; i < 29; i++) {
            data[2] = (byte) i;
            if (sha1_32(data) == -883698790) {
                break;
            }
        }
        // Candidates -111 to -103 (9); no match leaves -103.
        for (int i = -111; i < -102; i++) {
            data[3] = (byte) i;
            if (sha1_32(data) == 605299839) {
                break;
            }
        }
        // Candidates -50 to -33 (18); no match leaves -33.
        for (int i = -50; i < -32; i++) {
            data[4] = (byte) i;
            if (sha1_32(data) == -539195293) {
                break;
            }
        }
        // Candidates -72 to -62 (11); no match leaves -62.
        for (int i = -72; i < -61; i++) {
            data[5] = (byte) i;
            if (sha1_32(data) == 264064161) {
                break;
            }
        }
        // Candidates 38 to 55 (18); no match leaves 55.
        for (int i = 38; i < 56; i++) {
            data[6] = (byte) i;
            if (sha1_32(data) == -1083390980) {
                break;
            }
        }
        // Candidates 73 to 87 (15); no match leaves 87.
        for (int i = 73; i < 88; i++) {
            data[7] = (byte) i;
            if (sha1_32(data) == 1296165310) {
                break;
            }
        }
        // Candidates -70 to -63 (8); no match leaves -63.
        for (int i = -70; i < -62; i++) {
            data[8] = (byte) i;
            if (sha1_32(data) == 441817199) {
                break;
            }
        }
        // Candidates -66 to -49 (18); no match leaves -49.
        for (int i = -66; i < -48; i++) {
            data[9] = (byte) i;
            if (sha1_32(data) == -421833897) {
                break;
            }
        }
        // Candidates 105 to 123 (19); no match leaves 123.
        for (int i = 105; i < 124; i++) {
            data[10] = (byte) i;
            if (sha1_32(data) == 590386252) {
                break;
            }
        }
        // Candidates 85 to 104 (20); no match leaves 104.
        for (int i = 85; i < 105; i++) {
            data[11] = (byte) i;
            if (sha1_32(data) == -1459884261) {
                break;
            }
        }
        // Candidates 91 to 106 (16); no match leaves 106.
        for (int i = 91; i < 107; i++) {
            data[12] = (byte) i;
            if (sha1_32(data) == -1072230420) {
                break;
            }
        }
        // Candidates -46 to -27 (20); no match leaves -27.
        for (int i = -46; i < -26; i++) {
            data[13] = (byte) i;
            if (sha1_32(data) == -1034553618) {
                break;
            }
        }
        // Candidates -60 to -44 (17); no match leaves -44.
        for (int i = -60; i < -43; i++) {
            data[14] = (byte) i;
            if (sha1_32(data) == 873701862) {
                break;
            }
        }
        // Candidates 56 to 85 (30); no match leaves 85.
        for (int i = 56; i < 86; i++) {
            data[15] = (byte) i;
            if (sha1_32(data) == 1622610936) {
                break;
            }
        }
        // Candidates 73 to 100 (28); no match leaves 100.
        for (int i = 73; i < 101; i++) {
            data[16] = (byte) i;
            if (sha1_32(data) == -103653630) {
                break;
            }
        }
        // Candidates 11 to 29 (19); no match leaves 29.
        for (int i = 11; i < 30; i++) {
            data[17] = (byte) i;
            if (sha1_32(data) == -1059796833) {
                break;
            }
        }
        // Candidates 97 to 111 (15); no match leaves 111.
        for (int i = 97; i < 112; i++) {
            data[18] = (byte) i;
            if (sha1_32(data) == -1159922521) {
                break;
            }
        }
        // Candidates -83 to -72 (12); no match leaves -72.
        for (int i = -83; i < -71; i++) {
            data[19] = (byte) i;
            if (sha1_32(data) == 79385246) {
                break;
            }
        }
        // Candidates -34 to -20 (15); no match leaves -20.
        for (int i = -34; i < -19; i++) {
            data[20] = (byte) i;
            if (sha1_32(data) == 1556806366) {
                break;
            }
        }
        // Candidates 114 to 127 (14); no match leaves 127.
        for (int i = 114; i < 128; i++) {
            data[21] = (byte) i;
            if (sha1_32(data) == -115026320) {
                break;
            }
        }
        // Candidates 28 to 37 (10); no match leaves 37.
        for (int i = 28; i < 38; i++) {
            data[22] = (byte) i;
            if (sha1_32(data) == -1915407347) {
                break;
            }
        }
        // Candidates -35 to -26 (10); no match leaves -26.
        for (int i = -35; i < -25; i++) {
            data[23] = (byte) i;
            if (sha1_32(data) == -1859660366) {
                break;
            }
        }
        // Candidates 75 to 82 (8); no match leaves 82.
        for (int i = 75; i < 83; i++) {
            data[24] = (byte) i;
            if (sha1_32(data) == 1201567629) {
                break;
            }
        }
        // Candidates 105 to 125 (21); no match leaves 125.
        for (int i = 105; i < 126; i++) {
            data[25] = (byte) i;
            if (sha1_32(data) == -1099125393) {
                break;
            }
        }
        // Candidates 26 to 42 (17); no match leaves 42.
        for (int i = 26; i < 43; i++) {
            data[26] = (byte) i;
            if (sha1_32(data) == 1725821483) {
                break;
            }
        }
        // Candidates -106 to -77 (30); no match leaves -77.
        for (int i = -106; i < -76; i++) {
            data[27] = (byte) i;
            if (sha1_32(data) == -616540343) {
                break;
            }
        }
        // Candidates -128 to -111 (18); no match leaves -111.
        for (int i = -128; i < -110; i++) {
            data[28] = (byte) i;
            if (sha1_32(data) == 1745020433) {
                break;
            }
        }
        // Candidates -40 to -16 (25); no match leaves -16.
        for (int i = -40; i < -15; i++) {
            data[29] = (byte) i;
            if (sha1_32(data) == -1478123767) {
                break;
            }
        }
        // Candidates -69 to -54 (16); no match leaves -54.
        for (int i = -69; i < -53; i++) {
            data[30] = (byte) i;
            if (sha1_32(data) == -1140435988) {
                break;
            }
        }
        // Candidates -89 to -71 (19); no match leaves -71.
        for (int i = -89; i < -70; i++) {
            data[31] = (byte) i;
            if (sha1_32(data) == 1792606141) {
                break;
            }
        }
        // Candidates -8 to -4 (5); no match leaves -4.
        for (int i = -8; i < -3; i++) {
            data[32] = (byte) i;
            if (sha1_32(data) == -853374502) {
                break;
            }
        }
        // Candidates 99 to 106 (8); no match leaves 106.
        for (int i = 99; i < 107; i++) {
            data[33] = (byte) i;
            if (sha1_32(data) == 195999670) {
                break;
            }
        }
        // Candidates -124 to -99 (26); no match leaves -99.
        for (int i = -124; i < -98; i++) {
            data[34] = (byte) i;
            if (sha1_32(data) == 1058058425) {
                break;
            }
        }
        // Candidates -5 to 9 (15); no match leaves 9.
        for (int i = -5; i < 10; i++) {
            data[35] = (byte) i;
            if (sha1_32(data) == -1784921036) {
                break;
            }
        }
        // Candidates 97 to 104 (8); no match leaves 104.
        for (int i = 97; i < 105; i++) {
            data[36] = (byte) i;
            if (sha1_32(data) == -568578062) {
                break;
            }
        }
        // Candidates -103 to -97 (7); no match leaves -97.
        for (int i = -103; i < -96; i++) {
            data[37] = (byte) i;
            if (sha1_32(data) == -2526991) {
                break;
            }
        }
        // Candidates -79 to -62 (18); no match leaves -62.
        for (int i = -79; i < -61; i++) {
            data[38] = (byte) i;
            if (sha1_32(data) == 54429747) {
                break;
            }
        }
        // Candidates 67 to 95 (29); no match leaves 95.
        for (int i = 67; i < 96; i++) {
            data[39] = (byte) i;
            if (sha1_32(data) == -283069744) {
                break;
            }
        }
        // Candidates 115 to 124 (10); no match leaves 124.
        for (int i = 115; i < 125; i++) {
            data[40] = (byte) i;
            if (sha1_32(data) == 1502627196) {
                break;
            }
        }
        // Candidates 104 to 122 (19); no match leaves 122.
        for (int i = 104; i < 123; i++) {
            data[41] = (byte) i;
            if (sha1_32(data) == 1920419126) {
                break;
            }
        }
        // Candidates 63 to 85 (23); no match leaves 85.
        for (int i = 63; i < 86; i++) {
            data[42] = (byte) i;
            if (sha1_32(data) == -479094084) {
                break;
            }
        }
        // Candidates -73 to -65 (9); no match leaves -65.
        for (int i = -73; i < -64; i++) {
            data[43] = (byte) i;
            if (sha1_32(data) == 887168804) {
                break;
            }
        }
        // Candidates -117 to -99 (19); no match leaves -99.
        for (int i = -117; i < -98; i++) {
            data[44] = (byte) i;
            if (sha1_32(data) == 756724973) {
                break;
            }
        }
        // Candidates -30 to -20 (11); no match leaves -20.
        for (int i = -30; i < -19; i++) {
            data[45] = (byte) i;
            if (sha1_32(data) == 2143936178) {
                break;
            }
        }
        // Candidates 19 to 41 (23); no match leaves 41.
        for (int i = 19; i < 42; i++) {
            data[46] = (byte) i;
            if (sha1_32(data) == -2048552858) {
                break;
            }
        }
        // Candidates -44 to -28 (17); no match leaves -28.
        for (int i = -44; i < -27; i++) {
            data[47] = (byte) i;
            if (sha1_32(data) == 1439966611) {
                break;
            }
        }
        // Candidates 20 to 34 (15); no match leaves 34.
        for (int i = 20; i < 35; i++) {
            data[48] = (byte) i;
            if (sha1_32(data) == 636421225) {
                break;
            }
        }
        // Candidates -47 to -23 (25); no match leaves -23.
        for (int i = -47; i < -22; i++) {
            data[49] = (byte) i;
            if (sha1_32(data) == -1150796371) {
                break;
            }
        }
        // Candidates -105 to -84 (22); no match leaves -84.
        for (int i = -105; i < -83; i++) {
            data[50] = (byte) i;
            if (sha1_32(data) == -1073553576) {
                break;
            }
        }
        // Candidates 1 to 11 (11); no match leaves 11.
        for (int i = 1; i < 12; i++) {
            data[51] = (byte) i;
            if (sha1_32(data) == 2070574118) {
                break;
            }
        }
        // Candidates -95 to -80 (16); no match leaves -80.
        for (int i = -95; i < -79; i++) {
            data[52] = (byte) i;
            if (sha1_32(data) == -127580079) {
                break;
            }
        }
        // Candidates 57 to 68 (12); no match leaves 68.
        for (int i = 57; i < 69; i++) {
            data[53] = (byte) i;
            if (sha1_32(data) == 256548928) {
                break;
            }
        }
        // Candidates -70 to -53 (18); no match leaves -53.
        for (int i = -70; i < -52; i++) {
            data[54] = (byte) i;
            if (sha1_32(data) == -990075978) {
                break;
            }
        }
        // Candidates -118 to -109 (10); no match leaves -109.
        for (int i = -118; i < -108; i++) {
            data[55] = (byte) i;
            if (sha1_32(data) == -178365770) {
                break;
            }
        }
        // Candidates -62 to -45 (18); no match leaves -45.
        for (int i = -62; i < -44; i++) {
            data[56] = (byte) i;
            if (sha1_32(data) == -297039099) {
                break;
            }
        }
        // Candidates -67 to -41 (27); no match leaves -41.
        for (int i = -67; i < -40; i++) {
            data[57] = (byte) i;
            if (sha1_32(data) == -1015629900) {
                break;
            }
        }
        // Candidates 118 to 127 (10); no match leaves 127.
        for (int i = 118; i < 128; i++) {
            data[58] = (byte) i;
            if (sha1_32(data) == -739807787) {
                break;
            }
        }
        // Candidates -12 to -1 (12); no match leaves -1.
        for (int i = -12; i < 0; i++) {
            data[59] = (byte) i;
            if (sha1_32(data) == -1627939123) {
                break;
            }
        }
        // Candidates 47 to 69 (23); no match leaves 69.
        for (int i = 47; i < 70; i++) {
            data[60] = (byte) i;
            if (sha1_32(data) == -171020028) {
                break;
            }
        }
        // Candidates -19 to -8 (12); no match leaves -8.
        for (int i = -19; i < -7; i++) {
            data[61] = (byte) i;
            if (sha1_32(data) == -1191496022) {
                break;
            }
        }
        // Candidates 44 to 53 (10); no match leaves 53.
        for (int i = 44; i < 54; i++) {
            data[62] = (byte) i;
            if (sha1_32(data) == -1499309044) {
                break;
            }
        }
        // Candidates 20 to 28 (9); no match leaves 28.
        for (int i = 20; i < 29; i++) {
            data[63] = (byte) i;
            if (sha1_32(data) == -527597848) {
                break;
            }
        }
        // Candidates -53 to -32 (22); no match leaves -32.
        for (int i = -53; i < -31; i++) {
            data[64] = (byte) i;
            if (sha1_32(data) == 3112945) {
                break;
            }
        }
        // Candidates 53 to 72 (20); no match leaves 72.
        for (int i = 53; i < 73; i++) {
            data[65] = (byte) i;
            if (sha1_32(data) == 512022351) {
                break;
            }
        }
        // Candidates 15 to 25 (11); no match leaves 25.
        for (int i = 15; i < 26; i++) {
            data[66] = (byte) i;
            if (sha1_32(data) == 397309454) {
                break;
            }
        }
        // Candidates -116 to -106 (11); no match leaves -106.
        for (int i = -116; i < -105; i++) {
            data[67] = (byte) i;
            if (sha1_32(data) == -1394865256) {
                break;
            }
        }
        // Candidates -34 to -32 (3); no match leaves -32.
        for (int i = -34; i < -31; i++) {
            data[68] = (byte) i;
            if (sha1_32(data) == 1397559669) {
                break;
            }
        }
        // Candidates 12 to 29 (18); no match leaves 29.
        for (int i = 12; i < 30; i++) {
            data[69] = (byte) i;
            if (sha1_32(data) == 1939040915) {
                break;
            }
        }
        // Candidates 18 to 32 (15); no match leaves 32.
        for (int i = 18; i < 33; i++) {
            data[70] = (byte) i;
            if (sha1_32(data) == -1846224340) {
                break;
            }
        }
        // Candidates -27 to -12 (16); no match leaves -12.
        for (int i = -27; i < -11; i++) {
            data[71] = (byte) i;
            if (sha1_32(data) == -1585737839) {
                break;
            }
        }
        // Candidates 81 to 104 (24); no match leaves 104.
        for (int i = 81; i < 105; i++) {
            data[72] = (byte) i;
            if (sha1_32(data) == -2122151615) {
                break;
            }
        }
        // Candidates -89 to -77 (13); no match leaves -77.
        for (int i = -89; i < -76; i++) {
            data[73] = (byte) i;
            if (sha1_32(data) == 437314377) {
                break;
            }
        }
        // Candidates -54 to -46 (9); no match leaves -46.
        for (int i = -54; i < -45; i++) {
            data[74] = (byte) i;
            if (sha1_32(data) == 401481839) {
                break;
            }
        }
        // Candidates 8 to 30 (23); no match leaves 30.
        for (int i = 8; i < 31; i++) {
            data[75] = (byte) i;
            if (sha1_32(data) == 1050751010) {
                break;
            }
        }
        // Candidates 84 to 99 (16); no match leaves 99.
        for (int i = 84; i < 100; i++) {
            data[76] = (byte) i;
            if (sha1_32(data) == 1453258786) {
                break;
            }
        }
        // Candidates 52 to 63 (12); no match leaves 63.
        for (int i = 52; i < 64; i++) {
            data[77] = (byte) i;
            if (sha1_32(data) == -1035282563) {
                break;
            }
        }
        // Candidates -52 to -42 (11); no match leaves -42.
        for (int i = -52; i < -41; i++) {
            data[78] = (byte) i;
            if (sha1_32(data) == 254975052) {
                break;
            }
        }
        // Candidates -14 to -5 (10); no match leaves -5.
        for (int i = -14; i < -4; i++) {
            data[79] = (byte) i;
            if (sha1_32(data) == -787453292) {
                break;
            }
        }
        // Candidates 2 to 26 (25); no match leaves 26.
        for (int i = 2; i < 27; i++) {
            data[80] = (byte) i;
            if (sha1_32(data) == 1472582319) {
                break;
            }
        }
        // Candidates -67 to -41 (27); no match leaves -41.
        for (int i = -67; i < -40; i++) {
            data[81] = (byte) i;
            if (sha1_32(data) == -1973332455) {
                break;
            }
        }
        // Candidates -17 to 3 (21); no match leaves 3.
        for (int i = -17; i < 4; i++) {
            data[82] = (byte) i;
            if (sha1_32(data) == 225960223) {
                break;
            }
        }
        // Candidates 54 to 70 (17); no match leaves 70.
        for (int i = 54; i < 71; i++) {
            data[83] = (byte) i;
            if (sha1_32(data) == -379679256) {
                break;
            }
        }
        // Candidates -110 to -91 (20); no match leaves -91.
        for (int i = -110; i < -90; i++) {
            data[84] = (byte) i;
            if (sha1_32(data) == -886044313) {
                break;
            }
        }
        // Candidates -61 to -39 (23); no match leaves -39.
        for (int i = -61; i < -38; i++) {
            data[85] = (byte) i;
            if (sha1_32(data) == 504163289) {
                break;
            }
        }
        // Candidates -128 to -102 (27); no match leaves -102.
        for (int i = -128; i < -101; i++) {
            data[86] = (byte) i;
            if (sha1_32(data) == 441197695) {
                break;
            }
        }
        // Candidates -94 to -77 (18); no match leaves -77.
        for (int i = -94; i < -76; i++) {
            data[87] = (byte) i;
            if (sha1_32(data) == -1466789) {
                break;
            }
        }
        // Candidates -4 to 16 (21); no match leaves 16.
        for (int i = -4; i < 17; i++) {
            data[88] = (byte) i;
            if (sha1_32(data) == 2143238803) {
                break;
            }
        }
        // Candidates 75 to 94 (20); no match leaves 94.
        for (int i = 75; i < 95; i++) {
            data[89] = (byte) i;
            if (sha1_32(data) == 1548034681) {
                break;
            }
        }
        // Candidates -112 to -98 (15); no match leaves -98.
        for (int i = -112; i < -97; i++) {
            data[90] = (byte) i;
            if (sha1_32(data) == 529263738) {
                break;
            }
        }
        // Candidates -63 to -44 (20); no match leaves -44.
        for (int i = -63; i < -43; i++) {
            data[91] = (byte) i;
            if (sha1_32(data) == -2146868525) {
                break;
            }
        }
        // Candidates -128 to -107 (22); no match leaves -107.
        for (int i = -128; i < -106; i++) {
            data[92] = (byte) i;
            if (sha1_32(data) == -1127911323) {
                break;
            }
        }
        // Candidates 107 to 118 (12); no match leaves 118.
        for (int i = 107; i < 119; i++) {
            data[93] = (byte) i;
            if (sha1_32(data) == -778722573) {
                break;
            }
        }
        // Candidates -128 to -117 (12); no match leaves -117.
        for (int i = -128; i < -116; i++) {
            data[94] = (byte) i;
            if (sha1_32(data) == -235309495) {
                break;
            }
        }
        // Candidates 82 to 101 (20); no match leaves 101.
        for (int i = 82; i < 102; i++) {
            data[95] = (byte) i;
            if (sha1_32(data) == 778737280) {
                break;
            }
        }
        // Candidates 5 to 26 (22); no match leaves 26.
        for (int i = 5; i < 27; i++) {
            data[96] = (byte) i;
            if (sha1_32(data) == 119647756) {
                break;
            }
        }
        // Candidates -45 to -28 (18); no match leaves -28.
        for (int i = -45; i < -27; i++) {
            data[97] = (byte) i;
            if (sha1_32(data) == -2117077335) {
                break;
            }
        }
        // Candidates 81 to 94 (14); no match leaves 94.
        for (int i = 81; i < 95; i++) {
            data[98] = (byte) i;
            if (sha1_32(data) == -1363766760) {
                break;
            }
        }
        // Candidates -106 to -92 (15); no match leaves -92.
        for (int i = -106; i < -91; i++) {
            data[99] = (byte) i;
            if (sha1_32(data) == -1392459599) {
                break;
            }
        }
        // Candidates 45 to 69 (25); no match leaves 69.
        for (int i = 45; i < 70; i++) {
            data[100] = (byte) i;
            if (sha1_32(data) == 2146140621) {
                break;
            }
        }
        // Candidates -49 to -31 (19); no match leaves -31.
        for (int i = -49; i < -30; i++) {
            data[101] = (byte) i;
            if (sha1_32(data) == 849949783) {
                break;
            }
        }
        // Candidates -128 to -108 (21); no match leaves -108.
        for (int i = -128; i < -107; i++) {
            data[102] = (byte) i;
            if (sha1_32(data) == -865642196) {
                break;
            }
        }
        // Candidates -44 to -28 (17); no match leaves -28.
        for (int i = -44; i < -27; i++) {
            data[103] = (byte) i;
            if (sha1_32(data) == -1061260683) {
                break;
            }
        }
        // Candidates -66 to -52 (15); no match leaves -52.
        for (int i = -66; i < -51; i++) {
            data[104] = (byte) i;
            if (sha1_32(data) == 1141038605) {
                break;
            }
        }
        // Only -91 is tried, so data[105] ends as -91 whether or not the check matches.
        for (int i = -91; i < -90; i++) {
            data[105] = (byte) i;
            if (sha1_32(data) == 626055194) {
                break;
            }
        }
        // Candidates 23 to 36 (14); no match leaves 36.
        for (int i = 23; i < 37; i++) {
            data[106] = (byte) i;
            if (sha1_32(data) == 95339587) {
                break;
            }
        }
        // Candidates 2 to 25 (24); no match leaves 25.
        for (int i = 2; i < 26; i++) {
            data[107] = (byte) i;
            if (sha1_32(data) == 1452816194) {
                break;
            }
        }
        // Candidates 109 to 127 (19); no match leaves 127.
        for (int i = 109; i < 128; i++) {
            data[108] = (byte) i;
            if (sha1_32(data) == 1858164935) {
                break;
            }
        }
        // Candidates 111 to 127 (17); no match leaves 127.
        for (int i = 111; i < 128; i++) {
            data[109] = (byte) i;
            if (sha1_32(data) == 912507996) {
                break;
            }
        }
        // Candidates -16 to 7 (24); no match leaves 7.
        for (int i = -16; i < 8; i++) {
            data[110] = (byte) i;
            if (sha1_32(data) == -1815494265) {
                break;
            }
        }
        // Candidates 12 to 36 (25); no match leaves 36.
        for (int i = 12; i < 37; i++) {
            data[111] = (byte) i;
            if (sha1_32(data) == 1625976266) {
                break;
            }
        }
        // Candidates 62 to 80 (19); no match leaves 80.
        for (int i = 62; i < 81; i++) {
            data[112] = (byte) i;
            if (sha1_32(data) == 108875731) {
                break;
            }
        }
        // Candidates 16 to 40 (25); no match leaves 40.
        for (int i = 16; i < 41; i++) {
            data[113] = (byte) i;
            if (sha1_32(data) == 1341290833) {
                break;
            }
        }
        // Candidates 63 to 82 (20); no match leaves 82.
        for (int i = 63; i < 83; i++) {
            data[114] = (byte) i;
            if (sha1_32(data) == 1232875931) {
                break;
            }
        }
        // Candidates -19 to -10 (10); no match leaves -10.
        for (int i = -19; i < -9; i++) {
            data[115] = (byte) i;
            if (sha1_32(data) == 1974829929) {
                break;
            }
        }
        // Candidates 57 to 67 (11); no match leaves 67.
        for (int i = 57; i < 68; i++) {
            data[116] = (byte) i;
            if (sha1_32(data) == -769981878) {
                break;
            }
        }
        // Candidates -96 to -74 (23); no match leaves -74.
        for (int i = -96; i < -73; i++) {
            data[117] = (byte) i;
            if (sha1_32(data) == 1733518793) {
                break;
            }
        }
        // Candidates -128 to -124 (5); no match leaves -124.
        for (int i = -128; i < -123; i++) {
            data[118] = (byte) i;
            if (sha1_32(data) == -244168465) {
                break;
            }
        }
        // Candidates 45 to 64 (20); no match leaves 64.
        for (int i = 45; i < 65; i++) {
            data[119] = (byte) i;
            if (sha1_32(data) == 1422039482) {
                break;
            }
        }
        // Candidates -63 to -59 (5); no match leaves -59.
        for (int i = -63; i < -58; i++) {
            data[120] = (byte) i;
            if (sha1_32(data) == 1375665815) {
                break;
            }
        }
        // Candidates 64 to 93 (30); no match leaves 93.
        for (int i = 64; i < 94; i++) {
            data[121] = (byte) i;
            if (sha1_32(data) == 264947822) {
                break;
            }
        }
        // Candidates -116 to -107 (10); no match leaves -107.
        for (int i = -116; i < -106; i++) {
            data[122] = (byte) i;
            if (sha1_32(data) == -1436496973) {
                break;
            }
        }
        // Candidates 62 to 70 (9); no match leaves 70.
        for (int i = 62; i < 71; i++) {
            data[123] = (byte) i;
            if (sha1_32(data) == 714846944) {
                break;
            }
        }
        // Candidates 39 to 49 (11); no match leaves 49.
        for (int i = 39; i < 50; i++) {
            data[124] = (byte) i;
            if (sha1_32(data) == 324741675) {
                break;
            }
        }
        // Candidates 94 to 109 (16); no match leaves 109.
        for (int i = 94; i < 110; i++) {
            data[125] = (byte) i;
            if (sha1_32(data) == -635875229) {
                break;
            }
        }
        // Candidates 64 to 69 (6); no match leaves 69.
        for (int i = 64; i < 70; i++) {
            data[126] = (byte) i;
            if (sha1_32(data) == -979902185) {
                break;
            }
        }
        // Candidates -38 to -21 (18); no match leaves -21.
        for (int i = -38; i < -20; i++) {
            data[127] = (byte) i;
            if (sha1_32(data) == -1349948849) {
                break;
            }
        }
        // Candidates -50 to -28 (23); no match leaves -28.
        for (int i = -50; i < -27; i++) {
            data[128] = (byte) i;
            if (sha1_32(data) == -1036612759) {
                break;
            }
        }
        // Candidates 3 to 15 (13); no match leaves 15.
        for (int i = 3; i < 16; i++) {
            data[129] = (byte) i;
            if (sha1_32(data) == -332653574) {
                break;
            }
        }
        // Candidates -83 to -55 (29); no match leaves -55.
        for (int i = -83; i < -54; i++) {
            data[130] = (byte) i;
            if (sha1_32(data) == -72942996) {
                break;
            }
        }
        // Candidates -94 to -77 (18); no match leaves -77.
        for (int i = -94; i < -76; i++) {
            data[131] = (byte) i;
            if (sha1_32(data) == 1005559724) {
                break;
            }
        }
        // Candidates -128 to -117 (12); no match leaves -117.
        for (int i = -128; i < -116; i++) {
            data[132] = (byte) i;
            if (sha1_32(data) == 2030967216) {
                break;
            }
        }
        // Candidates 94 to 105 (12); no match leaves 105.
        for (int i = 94; i < 106; i++) {
            data[133] = (byte) i;
            if (sha1_32(data) == -640236752) {
                break;
            }
        }
        // Candidates -113 to -105 (9); no match leaves -105.
        for (int i = -113; i < -104; i++) {
            data[134] = (byte) i;
            if (sha1_32(data) == -161482156) {
                break;
            }
        }
        // Candidates 72 to 90 (19); no match leaves 90.
        for (int i = 72; i < 91; i++) {
            data[135] = (byte) i;
            if (sha1_32(data) == 112540318) {
                break;
            }
        }
        // Candidates -52 to -36 (17); no match leaves -36.
        for (int i = -52; i < -35; i++) {
            data[136] = (byte) i;
            if (sha1_32(data) == -543334771) {
                break;
            }
        }
        // Candidates -74 to -70 (5); no match leaves -70.
        for (int i = -74; i < -69; i++) {
            data[137] = (byte) i;
            if (sha1_32(data) == -1416726600) {
                break;
            }
        }
        // Candidates -21 to -2 (20); no match leaves -2.
        for (int i = -21; i < -1; i++) {
            data[138] = (byte) i;
            if (sha1_32(data) == 199978983) {
                break;
            }
        }
        // Candidates 62 to 72 (11); no match leaves 72.
        for (int i = 62; i < 73; i++) {
            data[139] = (byte) i;
            if (sha1_32(data) == 1006118799) {
                break;
            }
        }
        // Candidates 11 to 16 (6); no match leaves 16.
        for (int i = 11; i < 17; i++) {
            data[140] = (byte) i;
            if (sha1_32(data) == -1780682393) {
                break;
            }
        }
        // Candidates -123 to -108 (16); no match leaves -108.
        for (int i = -123; i < -107; i++) {
            data[141] = (byte) i;
            if (sha1_32(data) == -1187576425) {
                break;
            }
        }
        // Candidates 64 to 82 (19); no match leaves 82.
        for (int i = 64; i < 83; i++) {
            data[142] = (byte) i;
            if (sha1_32(data) == 942757303) {
                break;
            }
        }
        // Candidates 88 to 111 (24); no match leaves 111.
        for (int i = 88; i < 112; i++) {
            data[143] = (byte) i;
            if (sha1_32(data) == 411089903) {
                break;
            }
        }
        // Candidates 100 to 106 (7); no match leaves 106.
        for (int i = 100; i < 107; i++) {
            data[144] = (byte) i;
            if (sha1_32(data) == 141536310) {
                break;
            }
        }
        // Candidates -118 to -91 (28); no match leaves -91.
        for (int i = -118; i < -90; i++) {
            data[145] = (byte) i;
            if (sha1_32(data) == -723354123) {
                break;
            }
        }
        // Candidates -80 to -55 (26); no match leaves -55.
        for (int i = -80; i < -54; i++) {
            data[146] = (byte) i;
            if (sha1_32(data) == 1130625256) {
                break;
            }
        }
        // Candidates 43 to 52 (10); no match leaves 52.
        for (int i = 43; i < 53; i++) {
            data[147] = (byte) i;
            if (sha1_32(data) == 816389720) {
                break;
            }
        }
        // Candidates -115 to -106 (10); no match leaves -106.
        for (int i = -115; i < -105; i++) {
            data[148] = (byte) i;
            if (sha1_32(data) == 1179425749) {
                break;
            }
        }
        // Candidates -44 to -22 (23); no match leaves -22.
        for (int i = -44; i < -21; i++) {
            data[149] = (byte) i;
            if (sha1_32(data) == 2038927010) {
                break;
            }
        }
        // Candidates -96 to -83 (14); no match leaves -83.
        for (int i = -96; i < -82; i++) {
            data[150] = (byte) i;
            if (sha1_32(data) == -1049111146) {
                break;
            }
        }
        // Candidates -84 to -68 (17); no match leaves -68.
        for (int i = -84; i < -67; i++) {
            data[151] = (byte) i;
            if (sha1_32(data) == 1530656979) {
                break;
            }
        }
        // Candidates 120 to 127 (8); no match leaves 127.
        for (int i = 120; i < 128; i++) {
            data[152] = (byte) i;
            if (sha1_32(data) == 1330726893) {
                break;
            }
        }
        // Candidates 56 to 76 (21); no match leaves 76.
        for (int i = 56; i < 77; i++) {
            data[153] = (byte) i;
            if (sha1_32(data) == 316776737) {
                break;
            }
        }
        // Candidates -100 to -83 (18); no match leaves -83.
        for (int i = -100; i < -82; i++) {
            data[154] = (byte) i;
            if (sha1_32(data) == 1368247783) {
                break;
            }
        }
        for (int i = -14; i < 3; i++) {
            data[155] = (byte) i;
            if (sha1_32(data) == 1368247783) {
                break;
            }
        }
        // Candidates -38 to -28 (11); no match leaves -28.
        for (int i = -38; i < -27; i++) {
            data[156] = (byte) i;
            if (sha1_32(data) == -1446214651) {
                break;
            }
        }
        // Candidates -128 to -105 (24); no match leaves -105.
        for (int i = -128; i < -104; i++) {
            data[157] = (byte) i;
            if (sha1_32(data) == 1655616090) {
                break;
            }
        }
        // Candidates 113 to 127 (15); no match leaves 127.
        for (int i = 113; i < 128; i++) {
            data[158] = (byte) i;
            if (sha1_32(data) == -696090180) {
                break;
            }
        }
        // Candidates 40 to 51 (12); no match leaves 51.
        for (int i = 40; i < 52; i++) {
            data[159] = (byte) i;
            if (sha1_32(data) == 1832867195) {
                break;
            }
        }
        // Candidates 46 to 65 (20); no match leaves 65.
        for (int i = 46; i < 66; i++) {
            data[160] = (byte) i;
            if (sha1_32(data) == 1898590077) {
                break;
            }
        }
        // Candidates 30 to 43 (14); no match leaves 43.
        for (int i = 30; i < 44; i++) {
            data[161] = (byte) i;
            if (sha1_32(data) == 1785821825) {
                break;
            }
        }
        // Candidates -1 to 13 (15); no match leaves 13.
        for (int i = -1; i < 14; i++) {
            data[162] = (byte) i;
            if (sha1_32(data) == 733112122) {
                break;
            }
        }
        // Candidates 24 to 29 (6); no match leaves 29.
        for (int i = 24; i < 30; i++) {
            data[163] = (byte) i;
            if (sha1_32(data) == -1500187236) {
                break;
            }
        }
        // Candidates 37 to 47 (11); no match leaves 47.
        for (int i = 37; i < 48; i++) {
            data[164] = (byte) i;
            if (sha1_32(data) == -55501144) {
                break;
            }
        }
        // Candidates 74 to 95 (22); no match leaves 95.
        for (int i = 74; i < 96; i++) {
            data[165] = (byte) i;
            if (sha1_32(data) == -2027307212) {
                break;
            }
        }
        // Candidates -2 to 1 (4); no match leaves 1.
        for (int i = -2; i < 2; i++) {
            data[166] = (byte) i;
            if (sha1_32(data) == 935391143) {
                break;
            }
        }
        // Candidates 51 to 62 (12); no match leaves 62.
        for (int i = 51; i < 63; i++) {
            data[167] = (byte) i;
            if (sha1_32(data) == -1901941386) {
                break;
            }
        }
        // Candidates -3 to 19 (23); no match leaves 19.
        for (int i = -3; i < 20; i++) {
            data[168] = (byte) i;
            if (sha1_32(data) == 1143438468) {
                break;
            }
        }
        // Candidates 14 to 32 (19); no match leaves 32.
        for (int i = 14; i < 33; i++) {
            data[169] = (byte) i;
            if (sha1_32(data) == -964470492) {
                break;
            }
        }
        // Candidates -18 to -10 (9); no match leaves -10.
        for (int i = -18; i < -9; i++) {
            data[170] = (byte) i;
            if (sha1_32(data) == -293422460) {
                break;
            }
        }
        // Candidates -22 to -11 (12); no match leaves -11.
        for (int i = -22; i < -10; i++) {
            data[171] = (byte) i;
            if (sha1_32(data) == 1321628409) {
                break;
            }
        }
        // Candidates 100 to 111 (12); no match leaves 111.
        for (int i = 100; i < 112; i++) {
            data[172] = (byte) i;
            if (sha1_32(data) == -759522411) {
                break;
            }
        }
        // Candidates -53 to -51 (3); no match leaves -51.
        for (int i = -53; i < -50; i++) {
            data[173] = (byte) i;
            if (sha1_32(data) == 339534490) {
                break;
            }
        }
        // Candidates -54 to -29 (26); no match leaves -29.
        for (int i = -54; i < -28; i++) {
            data[174] = (byte) i;
            if (sha1_32(data) == -671794962) {
                break;
            }
        }
        // Candidates -31 to -18 (14); no match leaves -18.
        for (int i = -31; i < -17; i++) {
            data[175] = (byte) i;
            if (sha1_32(data) == -813924907) {
                break;
            }
        }
        // Candidates 63 to 71 (9); no match leaves 71.
        for (int i = 63; i < 72; i++) {
            data[176] = (byte) i;
            if (sha1_32(data) == -87699797) {
                break;
            }
        }
        // Candidates 75 to 85 (11); no match leaves 85.
        for (int i = 75; i < 86; i++) {
            data[177] = (byte) i;
            if (sha1_32(data) == -1769244586) {
                break;
            }
        }
        // Candidates 97 to 120 (24); no match leaves 120.
        for (int i = 97; i < 121; i++) {
            data[178] = (byte) i;
            if (sha1_32(data) == -2139219957) {
                break;
            }
        }
        // Candidates 63 to 82 (20); no match leaves 82.
        for (int i = 63; i < 83; i++) {
            data[179] = (byte) i;
            if (sha1_32(data) == 185443180) {
                break;
            }
        }
        // Candidates 20 to 39 (20); no match leaves 39.
        for (int i = 20; i < 40; i++) {
            data[180] = (byte) i;
            if (sha1_32(data) == 1861749508) {
                break;
            }
        }
        // Candidates -81 to -67 (15); no match leaves -67.
        for (int i = -81; i < -66; i++) {
            data[181] = (byte) i;
            if (sha1_32(data) == -67265651) {
                break;
            }
        }
        // Candidates -105 to -80 (26); no match leaves -80.
        for (int i = -105; i < -79; i++) {
            data[182] = (byte) i;
            if (sha1_32(data) == -770241238) {
                break;
            }
        }
        // Candidates 71 to 91 (21); no match leaves 91.
        for (int i = 71; i < 92; i++) {
            data[183] = (byte) i;
            if (sha1_32(data) == -1449150091) {
                break;
            }
        }
        // Candidates -58 to -52 (7); no match leaves -52.
        for (int i = -58; i < -51; i++) {
            data[184] = (byte) i;
            if (sha1_32(data) == -107468424) {
                break;
            }
        }
        // Candidates 43 to 61 (19); no match leaves 61.
        for (int i = 43; i < 62; i++) {
            data[185] = (byte) i;
            if (sha1_32(data) == -1628205640) {
                break;
            }
        }
        // Candidates 44 to 60 (17); no match leaves 60.
        for (int i = 44; i < 61; i++) {
            data[186] = (byte) i;
            if (sha1_32(data) == 1640613179) {
                break;
            }
        }
        // Candidates -118 to -102 (17); no match leaves -102.
        for (int i = -118; i < -101; i++) {
            data[187] = (byte) i;
            if (sha1_32(data) == 307094819) {
                break;
            }
        }
        // Candidates -111 to -105 (7); no match leaves -105.
        for (int i = -111; i < -104; i++) {
            data[188] = (byte) i;
            if (sha1_32(data) == 1096795868) {
                break;
            }
        }
        // Candidates 30 to 32 (3); no match leaves 32.
        for (int i = 30; i < 33; i++) {
            data[189] = (byte) i;
            if (sha1_32(data) == 707654547) {
                break;
            }
        }
        // Candidates 80 to 105 (26); no match leaves 105.
        for (int i = 80; i < 106; i++) {
            data[190] = (byte) i;
            if (sha1_32(data) == -488907333) {
                break;
            }
        }
        // Candidates -62 to -58 (5); no match leaves -58.
        for (int i = -62; i < -57; i++) {
            data[191] = (byte) i;
            if (sha1_32(data) == 1812119726) {
                break;
            }
        }
        // Candidates -79 to -60 (20); no match leaves -60.
        for (int i = -79; i < -59; i++) {
            data[192] = (byte) i;
            if (sha1_32(data) == 61928656) {
                break;
            }
        }
        // Candidates -119 to -100 (20); no match leaves -100.
        for (int i = -119; i < -99; i++) {
            data[193] = (byte) i;
            if (sha1_32(data) == -2084662718) {
                break;
            }
        }
        // Candidates -33 to -8 (26); no match leaves -8.
        for (int i = -33; i < -7; i++) {
            data[194] = (byte) i;
            if (sha1_32(data) == -1527341577) {
                break;
            }
        }
        // Candidates 97 to 98 (2); no match leaves 98.
        for (int i = 97; i < 99; i++) {
            data[195] = (byte) i;
            if (sha1_32(data) == -1371943104) {
                break;
            }
        }
        // Candidates 78 to 83 (6); no match leaves 83.
        for (int i = 78; i < 84; i++) {
            data[196] = (byte) i;
            if (sha1_32(data) == -655106146) {
                break;
            }
        }
        // Candidates 110 to 127 (18); no match leaves 127.
        for (int i = 110; i < 128; i++) {
            data[197] = (byte) i;
            if (sha1_32(data) == -1133679802) {
                break;
            }
        }
        // Candidates -77 to -72 (6); no match leaves -72.
        for (int i = -77; i < -71; i++) {
            data[198] = (byte) i;
            if (sha1_32(data) == -1114662076) {
                break;
            }
        }
        // Candidates 43 to 54 (12); no match leaves 54.
        for (int i = 43; i < 55; i++) {
            data[199] = (byte) i;
            if (sha1_32(data) == 742742960) {
                break;
            }
        }
        // Candidates -94 to -84 (11); no match leaves -84.
        for (int i = -94; i < -83; i++) {
            data[200] = (byte) i;
            if (sha1_32(data) == 1653011554) {
                break;
            }
        }
        // Candidates -96 to -77 (20); no match leaves -77.
        for (int i = -96; i < -76; i++) {
            data[201] = (byte) i;
            if (sha1_32(data) == 100579416) {
                break;
            }
        }
        // Candidates 2 to 11 (10); no match leaves 11.
        for (int i = 2; i < 12; i++) {
            data[202] = (byte) i;
            if (sha1_32(data) == -820872901) {
                break;
            }
        }
        // Candidates -26 to -6 (21); no match leaves -6.
        for (int i = -26; i < -5; i++) {
            data[203] = (byte) i;
            if (sha1_32(data) == -148574485) {
                break;
            }
        }
        // Candidates 67 to 88 (22); no match leaves 88.
        for (int i = 67; i < 89; i++) {
            data[204] = (byte) i;
            if (sha1_32(data) == 952399167) {
                break;
            }
        }
        // Candidates -28 to -17 (12); no match leaves -17.
        for (int i = -28; i < -16; i++) {
            data[205] = (byte) i;
            if (sha1_32(data) == 1127338575) {
                break;
            }
        }
        // Candidates 19 to 30 (12); no match leaves 30.
        for (int i = 19; i < 31; i++) {
            data[206] = (byte) i;
            if (sha1_32(data) == 281381343) {
                break;
            }
        }
        // Candidates 86 to 100 (15); no match leaves 100.
        for (int i = 86; i < 101; i++) {
            data[207] = (byte) i;
            if (sha1_32(data) == 264698699) {
                break;
            }
        }
        // Candidates -88 to -76 (13); no match leaves -76.
        for (int i = -88; i < -75; i++) {
            data[208] = (byte) i;
            if (sha1_32(data) == -30385365) {
                break;
            }
        }
        // Candidates 44 to 57 (14); no match leaves 57.
        for (int i = 44; i < 58; i++) {
            data[209] = (byte) i;
            if (sha1_32(data) == 897348681) {
                break;
            }
        }
        // Candidates 68 to 83 (16); no match leaves 83.
        for (int i = 68; i < 84; i++) {
            data[210] = (byte) i;
            if (sha1_32(data) == 103515001) {
                break;
            }
        }
        // Candidates 49 to 61 (13); no match leaves 61.
        for (int i = 49; i < 62; i++) {
            data[211] = (byte) i;
            if (sha1_32(data) == 1064740752) {
                break;
            }
        }
        // Candidates 71 to 95 (25); no match leaves 95.
        for (int i = 71; i < 96; i++) {
            data[212] = (byte) i;
            if (sha1_32(data) == -1904179227) {
                break;
            }
        }
        // Candidates 85 to 101 (17); no match leaves 101.
        for (int i = 85; i < 102; i++) {
            data[213] = (byte) i;
            if (sha1_32(data) == 610731524) {
                break;
            }
        }
        // Candidates -93 to -77 (17); no match leaves -77.
        for (int i = -93; i < -76; i++) {
            data[214] = (byte) i;
            if (sha1_32(data) == 1163618802) {
                break;
            }
        }
        // Candidates 66 to 81 (16); no match leaves 81.
        for (int i = 66; i < 82; i++) {
            data[215] = (byte) i;
            if (sha1_32(data) == 92844280) {
                break;
            }
        }
        // Candidates -47 to -25 (23); no match leaves -25.
        for (int i = -47; i < -24; i++) {
            data[216] = (byte) i;
            if (sha1_32(data) == 2144364870) {
                break;
            }
        }
        // Candidates 83 to 109 (27); no match leaves 109.
        for (int i = 83; i < 110; i++) {
            data[217] = (byte) i;
            if (sha1_32(data) == 23836044) {
                break;
            }
        }
        // Candidates 82 to 102 (21); no match leaves 102.
        for (int i = 82; i < 103; i++) {
            data[218] = (byte) i;
            if (sha1_32(data) == -739756677) {
                break;
            }
        }
        // Candidates -111 to -85 (27); no match leaves -85.
        for (int i = -111; i < -84; i++) {
            data[219] = (byte) i;
            if (sha1_32(data) == -2141688528) {
                break;
            }
        }
        // Candidates 51 to 72 (22); no match leaves 72.
        for (int i = 51; i < 73; i++) {
            data[220] = (byte) i;
            if (sha1_32(data) == -912474189) {
                break;
            }
        }
        // Candidates -113 to -87 (27); no match leaves -87.
        for (int i = -113; i < -86; i++) {
            data[221] = (byte) i;
            if (sha1_32(data) == 594983488) {
                break;
            }
        }
        // Candidates -116 to -103 (14); no match leaves -103.
        for (int i = -116; i < -102; i++) {
            data[222] = (byte) i;
            if (sha1_32(data) == 1215258179) {
                break;
            }
        }
        // Candidates 15 to 17 (3); no match leaves 17.
        for (int i = 15; i < 18; i++) {
            data[223] = (byte) i;
            if (sha1_32(data) == -1939917116) {
                break;
            }
        }
        // Candidates 13 to 35 (23); no match leaves 35.
        for (int i = 13; i < 36; i++) {
            data[224] = (byte) i;
            if (sha1_32(data) == 1859166582) {
                break;
            }
        }
        // Candidates -98 to -95 (4); no match leaves -95.
        for (int i = -98; i < -94; i++) {
            data[225] = (byte) i;
            if (sha1_32(data) == -643616192) {
                break;
            }
        }
        // Candidates 95 to 120 (26); no match leaves 120.
        for (int i = 95; i < 121; i++) {
            data[226] = (byte) i;
            if (sha1_32(data) == -978786661) {
                break;
            }
        }
        // Candidates -57 to -47 (11); no match leaves -47.
        for (int i = -57; i < -46; i++) {
            data[227] = (byte) i;
            if (sha1_32(data) == 551385492) {
                break;
            }
        }
        // Candidates -28 to -27 (2); no match leaves -27.
        for (int i = -28; i < -26; i++) {
            data[228] = (byte) i;
            if (sha1_32(data) == -101654770) {
                break;
            }
        }
        // Candidates -32 to -19 (14); no match leaves -19.
        for (int i = -32; i < -18; i++) {
            data[229] = (byte) i;
            if (sha1_32(data) == 1380951829) {
                break;
            }
        }
        // Candidates -78 to -63 (16); no match leaves -63.
        for (int i = -78; i < -62; i++) {
            data[230] = (byte) i;
            if (sha1_32(data) == -739965267) {
                break;
            }
        }
        // Candidates -50 to -43 (8); no match leaves -43.
        for (int i = -50; i < -42; i++) {
            data[231] = (byte) i;
            if (sha1_32(data) == -1193793693) {
                break;
            }
        }
        // Candidates 121 to 126 (6); no match leaves 126.
        for (int i = 121; i < 127; i++) {
            data[232] = (byte) i;
            if (sha1_32(data) == 903072023) {
                break;
            }
        }
        // Candidates -116 to -97 (20); no match leaves -97.
        for (int i = -116; i < -96; i++) {
            data[233] = (byte) i;
            if (sha1_32(data) == -458616252) {
                break;
            }
        }
        // Candidates -48 to -38 (11); no match leaves -38.
        for (int i = -48; i < -37; i++) {
            data[234] = (byte) i;
            if (sha1_32(data) == 1310522530) {
                break;
            }
        }
        // Candidates -38 to -29 (10); no match leaves -29.
        for (int i = -38; i < -28; i++) {
            data[235] = (byte) i;
            if (sha1_32(data) == -1514706946) {
                break;
            }
        }
        // Candidates -76 to -68 (9); no match leaves -68.
        for (int i = -76; i < -67; i++) {
            data[236] = (byte) i;
            if (sha1_32(data) == -1281621281) {
                break;
            }
        }
        // Candidates 81 to 100 (20); no match leaves 100.
        for (int i = 81; i < 101; i++) {
            data[237] = (byte) i;
            if (sha1_32(data) == -1932223048) {
                break;
            }
        }
        // Candidates 35 to 63 (29); no match leaves 63.
        for (int i = 35; i < 64; i++) {
            data[238] = (byte) i;
            if (sha1_32(data) == 738644212) {
                break;
            }
        }
        // Candidates -113 to -86 (28); no match leaves -86.
        for (int i = -113; i < -85; i++) {
            data[239] = (byte) i;
            if (sha1_32(data) == 47164363) {
                break;
            }
        }
        // Candidates -81 to -65 (17); no match leaves -65.
        for (int i = -81; i < -64; i++) {
            data[240] = (byte) i;
            if (sha1_32(data) == 1433561625) {
                break;
            }
        }
        // Candidates -68 to -53 (16); no match leaves -53.
        for (int i = -68; i < -52; i++) {
            data[241] = (byte) i;
            if (sha1_32(data) == -1238821077) {
                break;
            }
        }
        // Candidates -55 to -38 (18); no match leaves -38.
        for (int i = -55; i < -37; i++) {
            data[242] = (byte) i;
            if (sha1_32(data) == 586451115) {
                break;
            }
        }
        // Candidates -66 to -37 (30); no match leaves -37.
        for (int i = -66; i < -36; i++) {
            data[243] = (byte) i;
            if (sha1_32(data) == 419984660) {
                break;
            }
        }
        // Candidates -79 to -64 (16); no match leaves -64.
        for (int i = -79; i < -63; i++) {
            data[244] = (byte) i;
            if (sha1_32(data) == 536481083) {
                break;
            }
        }
        // Candidates -106 to -92 (15); no match leaves -92.
        for (int i = -106; i < -91; i++) {
            data[245] = (byte) i;
            if (sha1_32(data) == 1282622982) {
                break;
            }
        }
        // Candidates -112 to -91 (22); no match leaves -91.
        for (int i = -112; i < -90; i++) {
            data[246] = (byte) i;
            if (sha1_32(data) == -66258807) {
                break;
            }
        }
        // Candidates 70 to 77 (8); no match leaves 77.
        for (int i = 70; i < 78; i++) {
            data[247] = (byte) i;
            if (sha1_32(data) == 1361321240) {
                break;
            }
        }
        // Candidates 59 to 71 (13); no match leaves 71.
        for (int i = 59; i < 72; i++) {
            data[248] = (byte) i;
            if (sha1_32(data) == 1667145054) {
                break;
            }
        }
        // Candidates 15 to 31 (17); no match leaves 31.
        for (int i = 15; i < 32; i++) {
            data[249] = (byte) i;
            if (sha1_32(data) == 711761451) {
                break;
            }
        }
        // Candidates 112 to 127 (16); no match leaves 127.
        for (int i = 112; i < 128; i++) {
            data[250] = (byte) i;
            if (sha1_32(data) == 874093917) {
                break;
            }
        }
        // Candidates 18 to 24 (7); no match leaves 24.
        for (int i = 18; i < 25; i++) {
            data[251] = (byte) i;
            if (sha1_32(data) == 521551833) {
                break;
            }
        }
        // Candidates -31 to -19 (13); no match leaves -19.
        for (int i = -31; i < -18; i++) {
            data[252] = (byte) i;
            if (sha1_32(data) == -334859787) {
                break;
            }
        }
        // Candidates -1 to 15 (17); no match leaves 15.
        for (int i = -1; i < 16; i++) {
            data[253] = (byte) i;
            if (sha1_32(data) == 1153813845) {
                break;
            }
        }
        // Candidates 23 to 41 (19); no match leaves 41.
        for (int i = 23; i < 42; i++) {
            data[254] = (byte) i;
            if (sha1_32(data) == 1128511841) {
                break;
            }
        }
        // Candidates -119 to -95 (25); no match leaves -95.
        for (int i = -119; i < -94; i++) {
            data[255] = (byte) i;
            if (sha1_32(data) == 1756001768) {
                break;
            }
        }
        // Candidates 31 to 48 (18); no match leaves 48.
        for (int i = 31; i < 49; i++) {
            data[256] = (byte) i;
            if (sha1_32(data) == -1917946089) {
                break;
            }
        }
        // Candidates -95 to -80 (16); no match leaves -80.
        for (int i = -95; i < -79; i++) {
            data[257] = (byte) i;
            if (sha1_32(data) == 574088984) {
                break;
            }
        }
        // Candidates -23 to -15 (9); no match leaves -15.
        for (int i = -23; i < -14; i++) {
            data[258] = (byte) i;
            if (sha1_32(data) == 814407164) {
                break;
            }
        }
        // Candidates -80 to -70 (11); no match leaves -70.
        for (int i = -80; i < -69; i++) {
            data[259] = (byte) i;
            if (sha1_32(data) == 448625188) {
                break;
            }
        }
        // Candidates 84 to 99 (16); no match leaves 99.
        for (int i = 84; i < 100; i++) {
            data[260] = (byte) i;
            if (sha1_32(data) == 1578337277) {
                break;
            }
        }
        // Candidates -35 to -12 (24); no match leaves -12.
        for (int i = -35; i < -11; i++) {
            data[261] = (byte) i;
            if (sha1_32(data) == -1085080829) {
                break;
            }
        }
        // Candidates -53 to -26 (28); no match leaves -26.
        for (int i = -53; i < -25; i++) {
            data[262] = (byte) i;
            if (sha1_32(data) == -1796183008) {
                break;
            }
        }
        // Candidates 29 to 40 (12); no match leaves 40.
        for (int i = 29; i < 41; i++) {
            data[263] = (byte) i;
            if (sha1_32(data) == 73867155) {
                break;
            }
        }
        // Candidates 21 to 35 (15); no match leaves 35.
        for (int i = 21; i < 36; i++) {
            data[264] = (byte) i;
            if (sha1_32(data) == -287553361) {
                break;
            }
        }
        // Candidates 45 to 58 (14); no match leaves 58.
        for (int i = 45; i < 59; i++) {
            data[265] = (byte) i;
            if (sha1_32(data) == -603693256) {
                break;
            }
        }
        // Candidates 71 to 95 (25); no match leaves 95.
        for (int i = 71; i < 96; i++) {
            data[266] = (byte) i;
            if (sha1_32(data) == 981058103) {
                break;
            }
        }
        // Candidates 33 to 51 (19); no match leaves 51.
        for (int i = 33; i < 52; i++) {
            data[267] = (byte) i;
            if (sha1_32(data) == 223210927) {
                break;
            }
        }
        // Candidates -83 to -61 (23); no match leaves -61.
        for (int i = -83; i < -60; i++) {
            data[268] = (byte) i;
            if (sha1_32(data) == -1032324149) {
                break;
            }
        }
        // Candidates -108 to -91 (18); no match leaves -91.
        for (int i = -108; i < -90; i++) {
            data[269] = (byte) i;
            if (sha1_32(data) == -841994852) {
                break;
            }
        }
        // Candidates 105 to 122 (18); no match leaves 122.
        for (int i = 105; i < 123; i++) {
            data[270] = (byte) i;
            if (sha1_32(data) == 331311340) {
                break;
            }
        }
        // Candidates -8 to 9 (18); no match leaves 9.
        for (int i = -8; i < 10; i++) {
            data[271] = (byte) i;
            if (sha1_32(data) == 1763289142) {
                break;
            }
        }
        // Candidates -104 to -86 (19); no match leaves -86.
        for (int i = -104; i < -85; i++) {
            data[272] = (byte) i;
            if (sha1_32(data) == -967549038) {
                break;
            }
        }
        // Candidates -90 to -68 (23); no match leaves -68.
        for (int i = -90; i < -67; i++) {
            data[273] = (byte) i;
            if (sha1_32(data) == 1410128342) {
                break;
            }
        }
        // Candidates 96 to 122 (27); no match leaves 122.
        for (int i = 96; i < 123; i++) {
            data[274] = (byte) i;
            if (sha1_32(data) == -1844391661) {
                break;
            }
        }
        // Candidates -128 to -119 (10); no match leaves -119.
        for (int i = -128; i < -118; i++) {
            data[275] = (byte) i;
            if (sha1_32(data) == 1018586664) {
                break;
            }
        }
        // Candidates 55 to 79 (25); no match leaves 79.
        for (int i = 55; i < 80; i++) {
            data[276] = (byte) i;
            if (sha1_32(data) == -1682592453) {
                break;
            }
        }
        // Candidates -74 to -49 (26); no match leaves -49.
        for (int i = -74; i < -48; i++) {
            data[277] = (byte) i;
            if (sha1_32(data) == 2099287780) {
                break;
            }
        }
        // Candidates -128 to -104 (25); no match leaves -104.
        for (int i = -128; i < -103; i++) {
            data[278] = (byte) i;
            if (sha1_32(data) == 1563876865) {
                break;
            }
        }
        // Candidates 77 to 99 (23); no match leaves 99.
        for (int i = 77; i < 100; i++) {
            data[279] = (byte) i;
            if (sha1_32(data) == 446784249) {
                break;
            }
        }
        // Candidates -8 to 13 (22); no match leaves 13.
        for (int i = -8; i < 14; i++) {
            data[280] = (byte) i;
            if (sha1_32(data) == 1821438831) {
                break;
            }
        }
        // Candidates 104 to 127 (24); no match leaves 127.
        for (int i = 104; i < 128; i++) {
            data[281] = (byte) i;
            if (sha1_32(data) == -780373414) {
                break;
            }
        }
        // Candidates 27 to 42 (16); no match leaves 42.
        for (int i = 27; i < 43; i++) {
            data[282] = (byte) i;
            if (sha1_32(data) == 1685677342) {
                break;
            }
        }
        // Candidates -127 to -107 (21); no match leaves -107.
        for (int i = -127; i < -106; i++) {
            data[283] = (byte) i;
            if (sha1_32(data) == -723350946) {
                break;
            }
        }
        // Candidates 114 to 121 (8); no match leaves 121.
        for (int i = 114; i < 122; i++) {
            data[284] = (byte) i;
            if (sha1_32(data) == 385288536) {
                break;
            }
        }
        // Candidates 100 to 108 (9); no match leaves 108.
        for (int i = 100; i < 109; i++) {
            data[285] = (byte) i;
            if (sha1_32(data) == 1105515340) {
                break;
            }
        }
        // Candidates 47 to 60 (14); no match leaves 60.
        for (int i = 47; i < 61; i++) {
            data[286] = (byte) i;
            if (sha1_32(data) == -540458101) {
                break;
            }
        }
        // Candidates 17 to 41 (25); no match leaves 41.
        for (int i = 17; i < 42; i++) {
            data[287] = (byte) i;
            if (sha1_32(data) == -1802858667) {
                break;
            }
        }
        // Candidates -58 to -48 (11); no match leaves -48.
        for (int i = -58; i < -47; i++) {
            data[288] = (byte) i;
            if (sha1_32(data) == -2136563352) {
                break;
            }
        }
        // Candidates -70 to -55 (16); no match leaves -55.
        for (int i = -70; i < -54; i++) {
            data[289] = (byte) i;
            if (sha1_32(data) == 1727792024) {
                break;
            }
        }
        // Candidates -111 to -102 (10); no match leaves -102.
        for (int i = -111; i < -101; i++) {
            data[290] = (byte) i;
            if (sha1_32(data) == -1466930425) {
                break;
            }
        }
        // Candidates 61 to 88 (28); no match leaves 88.
        for (int i = 61; i < 89; i++) {
            data[291] = (byte) i;
            if (sha1_32(data) == 607072588) {
                break;
            }
        }
        // Candidates -84 to -59 (26); no match leaves -59.
        for (int i = -84; i < -58; i++) {
            data[292] = (byte) i;
            if (sha1_32(data) == 1886850162) {
                break;
            }
        }
        for (int i = -9; i < 16; i++) {
            data[293] = (byte) i;
            if (sha1_32(data) == 1886850162) {
                break;
            }
        }
        // Candidates -22 to -5 (18); no match leaves -5.
        for (int i = -22; i < -4; i++) {
            data[294] = (byte) i;
            if (sha1_32(data) == -621197253) {
                break;
            }
        }
        // Candidates -128 to -124 (5); no match leaves -124.
        for (int i = -128; i < -123; i++) {
            data[295] = (byte) i;
            if (sha1_32(data) == -1219481497) {
                break;
            }
        }
        // Candidates 35 to 38 (4); no match leaves 38.
        for (int i = 35; i < 39; i++) {
            data[296] = (byte) i;
            if (sha1_32(data) == 812324545) {
                break;
            }
        }
        // Candidates -18 to 3 (22); no match leaves 3.
        for (int i = -18; i < 4; i++) {
            data[297] = (byte) i;
            if (sha1_32(data) == 381250619) {
                break;
            }
        }
        // Candidates 49 to 51 (3); no match leaves 51.
        for (int i = 49; i < 52; i++) {
            data[298] = (byte) i;
            if (sha1_32(data) == 230576846) {
                break;
            }
        }
        // Candidates 1 to 21 (21); no match leaves 21.
        for (int i = 1; i < 22; i++) {
            data[299] = (byte) i;
            if (sha1_32(data) == -1809676614) {
                break;
            }
        }
        // Candidates 21 to 38 (18); no match leaves 38.
        for (int i = 21; i < 39; i++) {
            data[300] = (byte) i;
            if (sha1_32(data) == -915335838) {
                break;
            }
        }
        // Candidates 51 to 68 (18); no match leaves 68.
        for (int i = 51; i < 69; i++) {
            data[301] = (byte) i;
            if (sha1_32(data) == -464860856) {
                break;
            }
        }
        // Candidates -63 to -40 (24); no match leaves -40.
        for (int i = -63; i < -39; i++) {
            data[302] = (byte) i;
            if (sha1_32(data) == 211192974) {
                break;
            }
        }
        // Candidates 7 to 29 (23); no match leaves 29.
        for (int i = 7; i < 30; i++) {
            data[303] = (byte) i;
            if (sha1_32(data) == 1428437200) {
                break;
            }
        }
        // Candidates -76 to -71 (6); no match leaves -71.
        for (int i = -76; i < -70; i++) {
            data[304] = (byte) i;
            if (sha1_32(data) == -475368272) {
                break;
            }
        }
        // Candidates 34 to 58 (25); no match leaves 58.
        for (int i = 34; i < 59; i++) {
            data[305] = (byte) i;
            if (sha1_32(data) == -68446376) {
                break;
            }
        }
        // Candidates 92 to 107 (16); no match leaves 107.
        for (int i = 92; i < 108; i++) {
            data[306] = (byte) i;
            if (sha1_32(data) == -573040885) {
                break;
            }
        }
        // Candidates 46 to 58 (13); no match leaves 58.
        for (int i = 46; i < 59; i++) {
            data[307] = (byte) i;
            if (sha1_32(data) == -1576077370) {
                break;
            }
        }
        // Candidates 54 to 71 (18); no match leaves 71.
        for (int i = 54; i < 72; i++) {
            data[308] = (byte) i;
            if (sha1_32(data) == -1132030581) {
                break;
            }
        }
        // Candidates -95 to -76 (20); no match leaves -76.
        for (int i = -95; i < -75; i++) {
            data[309] = (byte) i;
            if (sha1_32(data) == 440524720) {
                break;
            }
        }
        // Candidates -116 to -115 (2); no match leaves -115.
        for (int i = -116; i < -114; i++) {
            data[310] = (byte) i;
            if (sha1_32(data) == 748477108) {
                break;
            }
        }
        // Candidates 116 to 127 (12); no match leaves 127.
        for (int i = 116; i < 128; i++) {
            data[311] = (byte) i;
            if (sha1_32(data) == -195565840) {
                break;
            }
        }
        // Candidates 20 to 39 (20); no match leaves 39.
        for (int i = 20; i < 40; i++) {
            data[312] = (byte) i;
            if (sha1_32(data) == 1968525713) {
                break;
            }
        }
        // Candidates -126 to -109 (18); no match leaves -109.
        for (int i = -126; i < -108; i++) {
            data[313] = (byte) i;
            if (sha1_32(data) == 1320656561) {
                break;
            }
        }
        // Candidates -84 to -61 (24); no match leaves -61.
        for (int i = -84; i < -60; i++) {
            data[314] = (byte) i;
            if (sha1_32(data) == -1403170797) {
                break;
            }
        }
        // Candidates -96 to -82 (15); no match leaves -82.
        for (int i = -96; i < -81; i++) {
            data[315] = (byte) i;
            if (sha1_32(data) == -1330868456) {
                break;
            }
        }
        // Candidates -98 to -90 (9); no match leaves -90.
        for (int i = -98; i < -89; i++) {
            data[316] = (byte) i;
            if (sha1_32(data) == 80576595) {
                break;
            }
        }
        // Candidates -63 to -49 (15); no match leaves -49.
        for (int i = -63; i < -48; i++) {
            data[317] = (byte) i;
            if (sha1_32(data) == -423114073) {
                break;
            }
        }
        // Candidates -22 to -6 (17); no match leaves -6.
        for (int i = -22; i < -5; i++) {
            data[318] = (byte) i;
            if (sha1_32(data) == -222581043) {
                break;
            }
        }
        // Candidates -56 to -34 (23); no match leaves -34.
        for (int i = -56; i < -33; i++) {
            data[319] = (byte) i;
            if (sha1_32(data) == 1584630195) {
                break;
            }
        }
        // Candidates 107 to 122 (16); no match leaves 122.
        for (int i = 107; i < 123; i++) {
            data[320] = (byte) i;
            if (sha1_32(data) == -2119841864) {
                break;
            }
        }
        // Candidates 29 to 50 (22); no match leaves 50.
        for (int i = 29; i < 51; i++) {
            data[321] = (byte) i;
            if (sha1_32(data) == 402633100) {
                break;
            }
        }
        // Candidates -110 to -95 (16); no match leaves -95.
        for (int i = -110; i < -94; i++) {
            data[322] = (byte) i;
            if (sha1_32(data) == -2033364626) {
                break;
            }
        }
        // Candidates -91 to -73 (19); no match leaves -73.
        for (int i = -91; i < -72; i++) {
            data[323] = (byte) i;
            if (sha1_32(data) == -1419724690) {
                break;
            }
        }
        for (int i = -9; i < 2; i++) {
            data[324] = (byte) i;
            if (sha1_32(data) == -1419724690) {
                break;
            }
        }
        // Candidates 58 to 71 (14); no match leaves 71.
        for (int i = 58; i < 72; i++) {
            data[325] = (byte) i;
            if (sha1_32(data) == -602528395) {
                break;
            }
        }
        // Candidates 120 to 127 (8); no match leaves 127.
        for (int i = 120; i < 128; i++) {
            data[326] = (byte) i;
            if (sha1_32(data) == -1144577910) {
                break;
            }
        }
        // Candidates 53 to 59 (7); no match leaves 59.
        for (int i = 53; i < 60; i++) {
            data[327] = (byte) i;
            if (sha1_32(data) == -691199725) {
                break;
            }
        }
        // Candidates -125 to -105 (21); no match leaves -105.
        for (int i = -125; i < -104; i++) {
            data[328] = (byte) i;
            if (sha1_32(data) == -130443040) {
                break;
            }
        }
        // Candidates -11 to 7 (19); no match leaves 7.
        for (int i = -11; i < 8; i++) {
            data[329] = (byte) i;
            if (sha1_32(data) == -1605011126) {
                break;
            }
        }
        // Candidates 73 to 97 (25); no match leaves 97.
        for (int i = 73; i < 98; i++) {
            data[330] = (byte) i;
            if (sha1_32(data) == -920617888) {
                break;
            }
        }
        // Candidates -5 to 3 (9); no match leaves 3.
        for (int i = -5; i < 4; i++) {
            data[331] = (byte) i;
            if (sha1_32(data) == -925507045) {
                break;
            }
        }
        // Candidates -9 to 10 (20); no match leaves 10.
        for (int i = -9; i < 11; i++) {
            data[332] = (byte) i;
            if (sha1_32(data) == 1833487325) {
                break;
            }
        }
        // Candidates 45 to 55 (11); no match leaves 55.
        for (int i = 45; i < 56; i++) {
            data[333] = (byte) i;
            if (sha1_32(data) == -2128299556) {
                break;
            }
        }
        // Candidates 37 to 49 (13); no match leaves 49.
        for (int i = 37; i < 50; i++) {
            data[334] = (byte) i;
            if (sha1_32(data) == -481686803) {
                break;
            }
        }
        // Candidates 19 to 33 (15); no match leaves 33.
        for (int i = 19; i < 34; i++) {
            data[335] = (byte) i;
            if (sha1_32(data) == -1498333967) {
                break;
            }
        }
        // Candidates 104 to 124 (21); no match leaves 124.
        for (int i = 104; i < 125; i++) {
            data[336] = (byte) i;
            if (sha1_32(data) == 658349936) {
                break;
            }
        }
        // Candidates 57 to 71 (15); no match leaves 71.
        for (int i = 57; i < 72; i++) {
            data[337] = (byte) i;
            if (sha1_32(data) == -697852268) {
                break;
            }
        }
        // Candidates -68 to -52 (17); no match leaves -52.
        for (int i = -68; i < -51; i++) {
            data[338] = (byte) i;
            if (sha1_32(data) == 1653822333) {
                break;
            }
        }
        // Candidates 65 to 92 (28); no match leaves 92.
        for (int i = 65; i < 93; i++) {
            data[339] = (byte) i;
            if (sha1_32(data) == -839976788) {
                break;
            }
        }
        // Candidates 30 to 55 (26); no match leaves 55.
        for (int i = 30; i < 56; i++) {
            data[340] = (byte) i;
            if (sha1_32(data) == 761024028) {
                break;
            }
        }
        // Candidates 100 to 107 (8); no match leaves 107.
        for (int i = 100; i < 108; i++) {
            data[341] = (byte) i;
            if (sha1_32(data) == 1407334613) {
                break;
            }
        }
        // Candidates -128 to -116 (13); no match leaves -116.
        for (int i = -128; i < -115; i++) {
            data[342] = (byte) i;
            if (sha1_32(data) == 2134912674) {
                break;
            }
        }
        // Candidates -115 to -110 (6); no match leaves -110.
        for (int i = -115; i < -109; i++) {
            data[343] = (byte) i;
            if (sha1_32(data) == 2119735348) {
                break;
            }
        }
        // Candidates -104 to -90 (15); no match leaves -90.
        for (int i = -104; i < -89; i++) {
            data[344] = (byte) i;
            if (sha1_32(data) == -585099024) {
                break;
            }
        }
        // Candidates 113 to 122 (10); no match leaves 122.
        for (int i = 113; i < 123; i++) {
            data[345] = (byte) i;
            if (sha1_32(data) == 342669313) {
                break;
            }
        }
        // Only 19 is tried, so data[346] ends as 19 whatever the check returns.
        for (int i = 19; i < 20; i++) {
            data[346] = (byte) i;
            if (sha1_32(data) == -1927664601) {
                break;
            }
        }
        // Candidates -74 to -70 (5); no match leaves -70.
        for (int i = -74; i < -69; i++) {
            data[347] = (byte) i;
            if (sha1_32(data) == 161952039) {
                break;
            }
        }
        // Candidates 45 to 65 (21); no match leaves 65.
        for (int i = 45; i < 66; i++) {
            data[348] = (byte) i;
            if (sha1_32(data) == 1771460709) {
                break;
            }
        }
        // Candidates -36 to -22 (15); no match leaves -22.
        for (int i = -36; i < -21; i++) {
            data[349] = (byte) i;
            if (sha1_32(data) == -1882356843) {
                break;
            }
        }
        // Candidates 50 to 61 (12); no match leaves 61.
        for (int i = 50; i < 62; i++) {
            data[350] = (byte) i;
            if (sha1_32(data) == 938852165) {
                break;
            }
        }
        // Candidates -96 to -83 (14); no match leaves -83.
        for (int i = -96; i < -82; i++) {
            data[351] = (byte) i;
            if (sha1_32(data) == 1141642284) {
                break;
            }
        }
        // Candidates 109 to 114 (6); no match leaves 114.
        for (int i = 109; i < 115; i++) {
            data[352] = (byte) i;
            if (sha1_32(data) == 504032292) {
                break;
            }
        }
        // Candidates -120 to -98 (23); no match leaves -98.
        for (int i = -120; i < -97; i++) {
            data[353] = (byte) i;
            if (sha1_32(data) == -10283442) {
                break;
            }
        }
        // Candidates 55 to 74 (20); no match leaves 74.
        for (int i = 55; i < 75; i++) {
            data[354] = (byte) i;
            if (sha1_32(data) == -151995442) {
                break;
            }
        }
        // Candidates -16 to -8 (9); no match leaves -8.
        for (int i = -16; i < -7; i++) {
            data[355] = (byte) i;
            if (sha1_32(data) == -1529758897) {
                break;
            }
        }
        // Candidates 65 to 69 (5); no match leaves 69.
        for (int i = 65; i < 70; i++) {
            data[356] = (byte) i;
            if (sha1_32(data) == 15935716) {
                break;
            }
        }
        // Candidates -128 to -106 (23); no match leaves -106.
        for (int i = -128; i < -105; i++) {
            data[357] = (byte) i;
            if (sha1_32(data) == -253831920) {
                break;
            }
        }
        // Candidates 39 to 53 (15); no match leaves 53.
        for (int i = 39; i < 54; i++) {
            data[358] = (byte) i;
            if (sha1_32(data) == 1258505113) {
                break;
            }
        }
        // Candidates -31 to -20 (12); no match leaves -20.
        for (int i = -31; i < -19; i++) {
            data[359] = (byte) i;
            if (sha1_32(data) == 1995618503) {
                break;
            }
        }
        // Candidates -128 to -110 (19); no match leaves -110.
        for (int i = -128; i < -109; i++) {
            data[360] = (byte) i;
            if (sha1_32(data) == -331406683) {
                break;
            }
        }
        // Candidates -21 to -4 (18); no match leaves -4.
        for (int i = -21; i < -3; i++) {
            data[361] = (byte) i;
            if (sha1_32(data) == -1433567679) {
                break;
            }
        }
        // Candidates 69 to 73 (5); no match leaves 73.
        for (int i = 69; i < 74; i++) {
            data[362] = (byte) i;
            if (sha1_32(data) == -2033082644) {
                break;
            }
        }
        // Candidates 100 to 103 (4); no match leaves 103.
        for (int i = 100; i < 104; i++) {
            data[363] = (byte) i;
            if (sha1_32(data) == -293320504) {
                break;
            }
        }
        // Candidates 15 to 25 (11); no match leaves 25.
        for (int i = 15; i < 26; i++) {
            data[364] = (byte) i;
            if (sha1_32(data) == 1779605275) {
                break;
            }
        }
        // Candidates 99 to 123 (25); no match leaves 123.
        for (int i = 99; i < 124; i++) {
            data[365] = (byte) i;
            if (sha1_32(data) == 590623878) {
                break;
            }
        }
        // Candidates 12 to 20 (9); no match leaves 20.
        for (int i = 12; i < 21; i++) {
            data[366] = (byte) i;
            if (sha1_32(data) == 302821241) {
                break;
            }
        }
        // Candidates -33 to -10 (24); no match leaves -10.
        for (int i = -33; i < -9; i++) {
            data[367] = (byte) i;
            if (sha1_32(data) == -168722880) {
                break;
            }
        }
        // Candidates 47 to 55 (9); no match leaves 55.
        for (int i = 47; i < 56; i++) {
            data[368] = (byte) i;
            if (sha1_32(data) == -1427253012) {
                break;
            }
        }
        // Candidates 31 to 57 (27); no match leaves 57.
        for (int i = 31; i < 58; i++) {
            data[369] = (byte) i;
            if (sha1_32(data) == -1300012761) {
                break;
            }
        }
        // Candidates 13 to 14 (2); no match leaves 14.
        for (int i = 13; i < 15; i++) {
            data[370] = (byte) i;
            if (sha1_32(data) == 1790506768) {
                break;
            }
        }
        // Candidates 16 to 34 (19); no match leaves 34.
        for (int i = 16; i < 35; i++) {
            data[371] = (byte) i;
            if (sha1_32(data) == -268224235) {
                break;
            }
        }
        // Candidates 58 to 78 (21); no match leaves 78.
        for (int i = 58; i < 79; i++) {
            data[372] = (byte) i;
            if (sha1_32(data) == -863626880) {
                break;
            }
        }
        // Candidates -8 to -4 (5); no match leaves -4.
        for (int i = -8; i < -3; i++) {
            data[373] = (byte) i;
            if (sha1_32(data) == -2020426063) {
                break;
            }
        }
        // Candidates -5 to 18 (24); no match leaves 18.
        for (int i = -5; i < 19; i++) {
            data[374] = (byte) i;
            if (sha1_32(data) == -1139558894) {
                break;
            }
        }
        // Candidates -101 to -86 (16); no match leaves -86.
        for (int i = -101; i < -85; i++) {
            data[375] = (byte) i;
            if (sha1_32(data) == -1899355960) {
                break;
            }
        }
        // Candidates -27 to -23 (5); no match leaves -23.
        for (int i = -27; i < -22; i++) {
            data[376] = (byte) i;
            if (sha1_32(data) == -1874733067) {
                break;
            }
        }
        // Candidates -108 to -92 (17); no match leaves -92.
        for (int i = -108; i < -91; i++) {
            data[377] = (byte) i;
            if (sha1_32(data) == -1180136357) {
                break;
            }
        }
        // Candidates 37 to 62 (26); no match leaves 62.
        for (int i = 37; i < 63; i++) {
            data[378] = (byte) i;
            if (sha1_32(data) == -1651470147) {
                break;
            }
        }
        // Candidates -68 to -56 (13); no match leaves -56.
        for (int i = -68; i < -55; i++) {
            data[379] = (byte) i;
            if (sha1_32(data) == -664268131) {
                break;
            }
        }
        // Candidates 88 to 107 (20); no match leaves 107.
        for (int i = 88; i < 108; i++) {
            data[380] = (byte) i;
            if (sha1_32(data) == -1253096327) {
                break;
            }
        }
        // Candidates -37 to -9 (29); no match leaves -9.
        for (int i = -37; i < -8; i++) {
            data[381] = (byte) i;
            if (sha1_32(data) == -1686277396) {
                break;
            }
        }
        // Candidates 55 to 74 (20); no match leaves 74.
        for (int i = 55; i < 75; i++) {
            data[382] = (byte) i;
            if (sha1_32(data) == 1957121264) {
                break;
            }
        }
        // Candidates -101 to -98 (4); no match leaves -98.
        for (int i = -101; i < -97; i++) {
            data[383] = (byte) i;
            if (sha1_32(data) == -628880529) {
                break;
            }
        }
        // Candidates -5 to 7 (13); no match leaves 7.
        for (int i = -5; i < 8; i++) {
            data[384] = (byte) i;
            if (sha1_32(data) == 2016922072) {
                break;
            }
        }
        // Candidates -4 to 8 (13); no match leaves 8.
        for (int i = -4; i < 9; i++) {
            data[385] = (byte) i;
            if (sha1_32(data) == 646050121) {
                break;
            }
        }
        // Candidates 108 to 123 (16); no match leaves 123.
        for (int i = 108; i < 124; i++) {
            data[386] = (byte) i;
            if (sha1_32(data) == -246047228) {
                break;
            }
        }
        // Candidates -23 to -2 (22); no match leaves -2.
        for (int i = -23; i < -1; i++) {
            data[387] = (byte) i;
            if (sha1_32(data) == 1065405897) {
                break;
            }
        }
        // Candidates -6 to 2 (9); no match leaves 2.
        for (int i = -6; i < 3; i++) {
            data[388] = (byte) i;
            if (sha1_32(data) == -970043058) {
                break;
            }
        }
        // Candidates -92 to -86 (7); no match leaves -86.
        for (int i = -92; i < -85; i++) {
            data[389] = (byte) i;
            if (sha1_32(data) == -1002640750) {
                break;
            }
        }
        // Candidates -32 to -6 (27); no match leaves -6.
        for (int i = -32; i < -5; i++) {
            data[390] = (byte) i;
            if (sha1_32(data) == -26798330) {
                break;
            }
        }
        // Candidates -56 to -45 (12); no match leaves -45.
        for (int i = -56; i < -44; i++) {
            data[391] = (byte) i;
            if (sha1_32(data) == -399365752) {
                break;
            }
        }
        // Candidates -86 to -84 (3); no match leaves -84.
        for (int i = -86; i < -83; i++) {
            data[392] = (byte) i;
            if (sha1_32(data) == 2002619810) {
                break;
            }
        }
        // Candidates 32 to 41 (10); no match leaves 41.
        for (int i = 32; i < 42; i++) {
            data[393] = (byte) i;
            if (sha1_32(data) == -1173477042) {
                break;
            }
        }
        // Candidates -128 to -123 (6); no match leaves -123.
        for (int i = -128; i < -122; i++) {
            data[394] = (byte) i;
            if (sha1_32(data) == 1378428674) {
                break;
            }
        }
        // Candidates -56 to -35 (22); no match leaves -35.
        for (int i = -56; i < -34; i++) {
            data[395] = (byte) i;
            if (sha1_32(data) == -1753387929) {
                break;
            }
        }
        // Candidates -122 to -118 (5); no match leaves -118.
        for (int i = -122; i < -117; i++) {
            data[396] = (byte) i;
            if (sha1_32(data) == 2266376) {
                break;
            }
        }
        // Candidates 83 to 92 (10); no match leaves 92.
        for (int i = 83; i < 93; i++) {
            data[397] = (byte) i;
            if (sha1_32(data) == 1993349895) {
                break;
            }
        }
        // Candidates -128 to -110 (19); no match leaves -110.
        for (int i = -128; i < -109; i++) {
            data[398] = (byte) i;
            if (sha1_32(data) == 1024155065) {
                break;
            }
        }
        // Candidates 53 to 80 (28); no match leaves 80.
        for (int i = 53; i < 81; i++) {
            data[399] = (byte) i;
            if (sha1_32(data) == 258729466) {
                break;
            }
        }
        // Candidates 36 to 51 (16); no match leaves 51.
        for (int i = 36; i < 52; i++) {
            data[400] = (byte) i;
            if (sha1_32(data) == -965439700) {
                break;
            }
        }
        // Candidates -1 to 18 (20); no match leaves 18.
        for (int i = -1; i < 19; i++) {
            data[401] = (byte) i;
            if (sha1_32(data) == -1978037380) {
                break;
            }
        }
        // Candidates 111 to 127 (17); no match leaves 127.
        for (int i = 111; i < 128; i++) {
            data[402] = (byte) i;
            if (sha1_32(data) == 1673217581) {
                break;
            }
        }
        // Candidates 50 to 71 (22); no match leaves 71.
        for (int i = 50; i < 72; i++) {
            data[403] = (byte) i;
            if (sha1_32(data) == 602312027) {
                break;
            }
        }
        // Candidates 36 to 46 (11); no match leaves 46.
        for (int i = 36; i < 47; i++) {
            data[404] = (byte) i;
            if (sha1_32(data) == 1592758078) {
                break;
            }
        }
        // Candidates 0 to 9 (10); no match leaves 9.
        for (int i = 0; i < 10; i++) {
            data[405] = (byte) i;
            if (sha1_32(data) == 454774626) {
                break;
            }
        }
        // Candidates -55 to -41 (15); no match leaves -41.
        for (int i = -55; i < -40; i++) {
            data[406] = (byte) i;
            if (sha1_32(data) == -1428838520) {
                break;
            }
        }
        // Candidates 103 to 120 (18); no match leaves 120.
        for (int i = 103; i < 121; i++) {
            data[407] = (byte) i;
            if (sha1_32(data) == 618514291) {
                break;
            }
        }
        // Candidates -102 to -87 (16); no match leaves -87.
        for (int i = -102; i < -86; i++) {
            data[408] = (byte) i;
            if (sha1_32(data) == 1295388411) {
                break;
            }
        }
        // Candidates 34 to 57 (24); no match leaves 57.
        for (int i = 34; i < 58; i++) {
            data[409] = (byte) i;
            if (sha1_32(data) == -1121760136) {
                break;
            }
        }
        // Candidates -61 to -33 (29); no match leaves -33.
        for (int i = -61; i < -32; i++) {
            data[410] = (byte) i;
            if (sha1_32(data) == -918706385) {
                break;
            }
        }
        // Candidates -128 to -119 (10); no match leaves -119.
        for (int i = -128; i < -118; i++) {
            data[411] = (byte) i;
            if (sha1_32(data) == 1794411774) {
                break;
            }
        }
        // Candidates -21 to -13 (9); no match leaves -13.
        for (int i = -21; i < -12; i++) {
            data[412] = (byte) i;
            if (sha1_32(data) == -2001311473) {
                break;
            }
        }
        // Candidates 35 to 48 (14); no match leaves 48.
        for (int i = 35; i < 49; i++) {
            data[413] = (byte) i;
            if (sha1_32(data) == -277026658) {
                break;
            }
        }
        // Candidates -83 to -68 (16); no match leaves -68.
        for (int i = -83; i < -67; i++) {
            data[414] = (byte) i;
            if (sha1_32(data) == -328504427) {
                break;
            }
        }
        // Candidates 90 to 108 (19); no match leaves 108.
        for (int i = 90; i < 109; i++) {
            data[415] = (byte) i;
            if (sha1_32(data) == 1903282513) {
                break;
            }
        }
        // Candidates 28 to 39 (12); no match leaves 39.
        for (int i = 28; i < 40; i++) {
            data[416] = (byte) i;
            if (sha1_32(data) == 1066661246) {
                break;
            }
        }
        // Candidates -89 to -60 (30); no match leaves -60.
        for (int i = -89; i < -59; i++) {
            data[417] = (byte) i;
            if (sha1_32(data) == -543744999) {
                break;
            }
        }
        // Candidates -51 to -34 (18); no match leaves -34.
        for (int i = -51; i < -33; i++) {
            data[418] = (byte) i;
            if (sha1_32(data) == -1640886049) {
                break;
            }
        }
        // Candidates -128 to -117 (12); no match leaves -117.
        for (int i = -128; i < -116; i++) {
            data[419] = (byte) i;
            if (sha1_32(data) == 435513450) {
                break;
            }
        }
        // Candidates -60 to -55 (6); no match leaves -55.
        for (int i = -60; i < -54; i++) {
            data[420] = (byte) i;
            if (sha1_32(data) == 582398470) {
                break;
            }
        }
        // Candidates 65 to 81 (17); no match leaves 81.
        for (int i = 65; i < 82; i++) {
            data[421] = (byte) i;
            if (sha1_32(data) == -2017260370) {
                break;
            }
        }
        // Candidates 8 to 14 (7); no match leaves 14.
        for (int i = 8; i < 15; i++) {
            data[422] = (byte) i;
            if (sha1_32(data) == -748463258) {
                break;
            }
        }
        // Candidates -106 to -83 (24); no match leaves -83.
        for (int i = -106; i < -82; i++) {
            data[423] = (byte) i;
            if (sha1_32(data) == 1599636492) {
                break;
            }
        }
        // Candidates -43 to -23 (21); no match leaves -23.
        for (int i = -43; i < -22; i++) {
            data[424] = (byte) i;
            if (sha1_32(data) == 51766298) {
                break;
            }
        }
        // Candidates 41 to 65 (25); no match leaves 65.
        for (int i = 41; i < 66; i++) {
            data[425] = (byte) i;
            if (sha1_32(data) == -358944880) {
                break;
            }
        }
        // Candidates 3 to 23 (21); no match leaves 23.
        for (int i = 3; i < 24; i++) {
            data[426] = (byte) i;
            if (sha1_32(data) == 1793382486) {
                break;
            }
        }
        // Candidates -47 to -18 (30); no match leaves -18.
        for (int i = -47; i < -17; i++) {
            data[427] = (byte) i;
            if (sha1_32(data) == -1998939251) {
                break;
            }
        }
        // Candidates -105 to -86 (20); no match leaves -86.
        for (int i = -105; i < -85; i++) {
            data[428] = (byte) i;
            if (sha1_32(data) == 452689930) {
                break;
            }
        }
        // Candidates -54 to -36 (19); no match leaves -36.
        for (int i = -54; i < -35; i++) {
            data[429] = (byte) i;
            if (sha1_32(data) == 422245609) {
                break;
            }
        }
        // Candidates -36 to -29 (8); no match leaves -29.
        for (int i = -36; i < -28; i++) {
            data[430] = (byte) i;
            if (sha1_32(data) == -502886956) {
                break;
            }
        }
        // Candidates -116 to -100 (17); no match leaves -100.
        for (int i = -116; i < -99; i++) {
            data[431] = (byte) i;
            if (sha1_32(data) == 833602044) {
                break;
            }
        }
        // Candidates 45 to 56 (12); no match leaves 56.
        for (int i = 45; i < 57; i++) {
            data[432] = (byte) i;
            if (sha1_32(data) == -1161207565) {
                break;
            }
        }
        // Candidates 95 to 103 (9); no match leaves 103.
        for (int i = 95; i < 104; i++) {
            data[433] = (byte) i;
            if (sha1_32(data) == -485105823) {
                break;
            }
        }
        // Candidates -92 to -79 (14); no match leaves -79.
        for (int i = -92; i < -78; i++) {
            data[434] = (byte) i;
            if (sha1_32(data) == -1674578951) {
                break;
            }
        }
        // Candidates 56 to 68 (13); no match leaves 68.
        for (int i = 56; i < 69; i++) {
            data[435] = (byte) i;
            if (sha1_32(data) == -254874110) {
                break;
            }
        }
        // Candidates 21 to 32 (12); no match leaves 32.
        for (int i = 21; i < 33; i++) {
            data[436] = (byte) i;
            if (sha1_32(data) == -54689517) {
                break;
            }
        }
        // Candidates -54 to -40 (15); no match leaves -40.
        for (int i = -54; i < -39; i++) {
            data[437] = (byte) i;
            if (sha1_32(data) == 1949164727) {
                break;
            }
        }
        // Candidates -128 to -110 (19); no match leaves -110.
        for (int i = -128; i < -109; i++) {
            data[438] = (byte) i;
            if (sha1_32(data) == 966382651) {
                break;
            }
        }
        // Candidates -120 to -109 (12); no match leaves -109.
        for (int i = -120; i < -108; i++) {
            data[439] = (byte) i;
            if (sha1_32(data) == 438323555) {
                break;
            }
        }
        // Candidates -18 to -7 (12); no match leaves -7.
        for (int i = -18; i < -6; i++) {
            data[440] = (byte) i;
            if (sha1_32(data) == 1387081736) {
                break;
            }
        }
        // Candidates 22 to 37 (16); no match leaves 37.
        for (int i = 22; i < 38; i++) {
            data[441] = (byte) i;
            if (sha1_32(data) == 526501663) {
                break;
            }
        }
        // Candidates -8 to 15 (24); no match leaves 15.
        for (int i = -8; i < 16; i++) {
            data[442] = (byte) i;
            if (sha1_32(data) == -1215843208) {
                break;
            }
        }
        // Candidates 53 to 64 (12); no match leaves 64.
        for (int i = 53; i < 65; i++) {
            data[443] = (byte) i;
            if (sha1_32(data) == 270103898) {
                break;
            }
        }
        // Candidates -79 to -63 (17); no match leaves -63.
        for (int i = -79; i < -62; i++) {
            data[444] = (byte) i;
            if (sha1_32(data) == 11240233) {
                break;
            }
        }
        // Candidates -82 to -78 (5); no match leaves -78.
        for (int i = -82; i < -77; i++) {
            data[445] = (byte) i;
            if (sha1_32(data) == 2052663752) {
                break;
            }
        }
        // Candidates -44 to -21 (24); no match leaves -21.
        for (int i = -44; i < -20; i++) {
            data[446] = (byte) i;
            if (sha1_32(data) == -2056084257) {
                break;
            }
        }
        // Candidates 106 to 127 (22); no match leaves 127.
        for (int i = 106; i < 128; i++) {
            data[447] = (byte) i;
            if (sha1_32(data) == 578909845) {
                break;
            }
        }
        // Candidates 56 to 72 (17); no match leaves 72.
        for (int i = 56; i < 73; i++) {
            data[448] = (byte) i;
            if (sha1_32(data) == 1069161554) {
                break;
            }
        }
        // Candidates 13 to 30 (18); no match leaves 30.
        for (int i = 13; i < 31; i++) {
            data[449] = (byte) i;
            if (sha1_32(data) == 719682945) {
                break;
            }
        }
        // Candidates -66 to -58 (9); no match leaves -58.
        for (int i = -66; i < -57; i++) {
            data[450] = (byte) i;
            if (sha1_32(data) == -315015848) {
                break;
            }
        }
        // Candidates -56 to -55 (2); no match leaves -55.
        for (int i = -56; i < -54; i++) {
            data[451] = (byte) i;
            if (sha1_32(data) == 811117205) {
                break;
            }
        }
        // Candidates 45 to 55 (11); no match leaves 55.
        for (int i = 45; i < 56; i++) {
            data[452] = (byte) i;
            if (sha1_32(data) == 370442161) {
                break;
            }
        }
        // Candidates -82 to -63 (20); no match leaves -63.
        for (int i = -82; i < -62; i++) {
            data[453] = (byte) i;
            if (sha1_32(data) == 855311482) {
                break;
            }
        }
        // Candidates 119 to 127 (9); no match leaves 127.
        for (int i = 119; i < 128; i++) {
            data[454] = (byte) i;
            if (sha1_32(data) == -2075170690) {
                break;
            }
        }
        // Candidates -45 to -27 (19); no match leaves -27.
        for (int i = -45; i < -26; i++) {
            data[455] = (byte) i;
            if (sha1_32(data) == -456476088) {
                break;
            }
        }
        // Candidates 0 to 20 (21); no match leaves 20.
        for (int i = 0; i < 21; i++) {
            data[456] = (byte) i;
            if (sha1_32(data) == -1567062751) {
                break;
            }
        }
        // Candidates 22 to 30 (9); no match leaves 30.
        for (int i = 22; i < 31; i++) {
            data[457] = (byte) i;
            if (sha1_32(data) == -1512328912) {
                break;
            }
        }
        // Candidates 95 to 111 (17); no match leaves 111.
        for (int i = 95; i < 112; i++) {
            data[458] = (byte) i;
            if (sha1_32(data) == -1304392692) {
                break;
            }
        }
        // Candidates 70 to 88 (19); no match leaves 88.
        for (int i = 70; i < 89; i++) {
            data[459] = (byte) i;
            if (sha1_32(data) == 982957906) {
                break;
            }
        }
        // Candidates 68 to 86 (19); no match leaves 86.
        for (int i = 68; i < 87; i++) {
            data[460] = (byte) i;
            if (sha1_32(data) == -771921427) {
                break;
            }
        }
        // Candidates -127 to -110 (18); no match leaves -110.
        for (int i = -127; i < -109; i++) {
            data[461] = (byte) i;
            if (sha1_32(data) == -1138528202) {
                break;
            }
        }
        // Candidates -36 to -17 (20); no match leaves -17.
        for (int i = -36; i < -16; i++) {
            data[462] = (byte) i;
            if (sha1_32(data) == -2143670300) {
                break;
            }
        }
        // Candidates 11 to 38 (28); no match leaves 38.
        for (int i = 11; i < 39; i++) {
            data[463] = (byte) i;
            if (sha1_32(data) == 401250711) {
                break;
            }
        }
        // Candidates -110 to -101 (10); no match leaves -101.
        for (int i = -110; i < -100; i++) {
            data[464] = (byte) i;
            if (sha1_32(data) == -1241590367) {
                break;
            }
        }
        // Candidates -95 to -85 (11); no match leaves -85.
        for (int i = -95; i < -84; i++) {
            data[465] = (byte) i;
            if (sha1_32(data) == -1983212933) {
                break;
            }
        }
        // Candidates -128 to -115 (14); no match leaves -115.
        for (int i = -128; i < -114; i++) {
            data[466] = (byte) i;
            if (sha1_32(data) == -877235400) {
                break;
            }
        }
        // Candidates -61 to -49 (13); no match leaves -49.
        for (int i = -61; i < -48; i++) {
            data[467] = (byte) i;
            if (sha1_32(data) == -594639249) {
                break;
            }
        }
        // Candidates 120 to 127 (8); no match leaves 127.
        for (int i = 120; i < 128; i++) {
            data[468] = (byte) i;
            if (sha1_32(data) == -200882781) {
                break;
            }
        }
        // Candidates -61 to -39 (23); no match leaves -39.
        for (int i = -61; i < -38; i++) {
            data[469] = (byte) i;
            if (sha1_32(data) == -308105330) {
                break;
            }
        }
        // Candidates 52 to 66 (15); no match leaves 66.
        for (int i = 52; i < 67; i++) {
            data[470] = (byte) i;
            if (sha1_32(data) == -630724362) {
                break;
            }
        }
        // Candidates 112 to 127 (16); no match leaves 127.
        for (int i = 112; i < 128; i++) {
            data[471] = (byte) i;
            if (sha1_32(data) == 1348714221) {
                break;
            }
        }
        // Candidates 113 to 126 (14); no match leaves 126.
        for (int i = 113; i < 127; i++) {
            data[472] = (byte) i;
            if (sha1_32(data) == -2400799) {
                break;
            }
        }
        // Candidates -96 to -83 (14); no match leaves -83.
        for (int i = -96; i < -82; i++) {
            data[473] = (byte) i;
            if (sha1_32(data) == -1210885093) {
                break;
            }
        }
        // Candidates -90 to -76 (15); no match leaves -76.
        for (int i = -90; i < -75; i++) {
            data[474] = (byte) i;
            if (sha1_32(data) == -1435069450) {
                break;
            }
        }
        // Candidates 29 to 36 (8); no match leaves 36.
        for (int i = 29; i < 37; i++) {
            data[475] = (byte) i;
            if (sha1_32(data) == -1540737224) {
                break;
            }
        }
        // Candidates -109 to -99 (11); no match leaves -99.
        for (int i = -109; i < -98; i++) {
            data[476] = (byte) i;
            if (sha1_32(data) == 2103137259) {
                break;
            }
        }
        // Candidates -74 to -66 (9); no match leaves -66.
        for (int i = -74; i < -65; i++) {
            data[477] = (byte) i;
            if (sha1_32(data) == 1820741259) {
                break;
            }
        }
        // Candidates 72 to 86 (15); no match leaves 86.
        for (int i = 72; i < 87; i++) {
            data[478] = (byte) i;
            if (sha1_32(data) == -2089968053) {
                break;
            }
        }
        // Candidates 78 to 85 (8); no match leaves 85.
        for (int i = 78; i < 86; i++) {
            data[479] = (byte) i;
            if (sha1_32(data) == -1482757469) {
                break;
            }
        }
        // Candidates -82 to -75 (8); no match leaves -75.
        for (int i = -82; i < -74; i++) {
            data[480] = (byte) i;
            if (sha1_32(data) == -1734561903) {
                break;
            }
        }
        // Candidates 5 to 27 (23); no match leaves 27.
        for (int i = 5; i < 28; i++) {
            data[481] = (byte) i;
            if (sha1_32(data) == 1554287260) {
                break;
            }
        }
        // Candidates 0 to 8 (9); no match leaves 8.
        for (int i = 0; i < 9; i++) {
            data[482] = (byte) i;
            if (sha1_32(data) == 756825669) {
                break;
            }
        }
        // Candidates 68 to 76 (9); no match leaves 76.
        for (int i = 68; i < 77; i++) {
            data[483] = (byte) i;
            if (sha1_32(data) == -1592772043) {
                break;
            }
        }
        // Candidates 17 to 25 (9); no match leaves 25.
        for (int i = 17; i < 26; i++) {
            data[484] = (byte) i;
            if (sha1_32(data) == -1621891579) {
                break;
            }
        }
        // Candidates 37 to 42 (6); no match leaves 42.
        for (int i = 37; i < 43; i++) {
            data[485] = (byte) i;
            if (sha1_32(data) == 287762410) {
                break;
            }
        }
        // Candidates 13 to 22 (10); no match leaves 22.
        for (int i = 13; i < 23; i++) {
            data[486] = (byte) i;
            if (sha1_32(data) == 1467273618) {
                break;
            }
        }
        // Candidates -30 to 0 (31); no match leaves 0.
        for (int i = -30; i < 1; i++) {
            data[487] = (byte) i;
            if (sha1_32(data) == 1607674126) {
                break;
            }
        }
        // Candidates -69 to -53 (17); no match leaves -53.
        for (int i = -69; i < -52; i++) {
            data[488] = (byte) i;
            if (sha1_32(data) == 1234381982) {
                break;
            }
        }
        // Candidates -69 to -54 (16); no match leaves -54.
        for (int i = -69; i < -53; i++) {
            data[489] = (byte) i;
            if (sha1_32(data) == 834901176) {
                break;
            }
        }
        // Candidates 43 to 54 (12); no match leaves 54.
        for (int i = 43; i < 55; i++) {
            data[490] = (byte) i;
            if (sha1_32(data) == 327809466) {
                break;
            }
        }
        // Candidates -5 to 8 (14); no match leaves 8.
        for (int i = -5; i < 9; i++) {
            data[491] = (byte) i;
            if (sha1_32(data) == 1225432071) {
                break;
            }
        }
        // Candidates 51 to 75 (25); no match leaves 75.
        for (int i = 51; i < 76; i++) {
            data[492] = (byte) i;
            if (sha1_32(data) == -843500568) {
                break;
            }
        }
        // Candidates -67 to -47 (21); no match leaves -47.
        for (int i = -67; i < -46; i++) {
            data[493] = (byte) i;
            if (sha1_32(data) == 240991237) {
                break;
            }
        }
        // Candidates 92 to 113 (22); no match leaves 113.
        for (int i = 92; i < 114; i++) {
            data[494] = (byte) i;
            if (sha1_32(data) == -1970187016) {
                break;
            }
        }
        // Candidates 59 to 73 (15); no match leaves 73.
        for (int i = 59; i < 74; i++) {
            data[495] = (byte) i;
            if (sha1_32(data) == 974015043) {
                break;
            }
        }
        // Candidates 27 to 34 (8); no match leaves 34.
        for (int i = 27; i < 35; i++) {
            data[496] = (byte) i;
            if (sha1_32(data) == 163806036) {
                break;
            }
        }
        // Candidates 40 to 52 (13); no match leaves 52.
        for (int i = 40; i < 53; i++) {
            data[497] = (byte) i;
            if (sha1_32(data) == -194698646) {
                break;
            }
        }
        // Candidates 50 to 66 (17); no match leaves 66.
        for (int i = 50; i < 67; i++) {
            data[498] = (byte) i;
            if (sha1_32(data) == 1348159690) {
                break;
            }
        }
        // Candidates -73 to -62 (12); no match leaves -62.
        for (int i = -73; i < -61; i++) {
            data[499] = (byte) i;
            if (sha1_32(data) == 18036795) {
                break;
            }
        }
        // Candidates -86 to -73 (14); no match leaves -73.
        for (int i = -86; i < -72; i++) {
            data[500] = (byte) i;
            if (sha1_32(data) == -63496145) {
                break;
            }
        }
        // Candidates -64 to -55 (10); no match leaves -55.
        for (int i = -64; i < -54; i++) {
            data[501] = (byte) i;
            if (sha1_32(data) == 2047843799) {
                break;
            }
        }
        // Candidates 98 to 118 (21); no match leaves 118.
        for (int i = 98; i < 119; i++) {
            data[502] = (byte) i;
            if (sha1_32(data) == 877774833) {
                break;
            }
        }
        // Candidates 81 to 101 (21); no match leaves 101.
        for (int i = 81; i < 102; i++) {
            data[503] = (byte) i;
            if (sha1_32(data) == -710112183) {
                break;
            }
        }
        // Candidates -77 to -63 (15); no match leaves -63.
        for (int i = -77; i < -62; i++) {
            data[504] = (byte) i;
            if (sha1_32(data) == 878489624) {
                break;
            }
        }
        // Candidates -54 to -30 (25); no match leaves -30.
        for (int i = -54; i < -29; i++) {
            data[505] = (byte) i;
            if (sha1_32(data) == 1549382999) {
                break;
            }
        }
        // Candidates 105 to 109 (5); no match leaves 109.
        for (int i = 105; i < 110; i++) {
            data[506] = (byte) i;
            if (sha1_32(data) == 1716173023) {
                break;
            }
        }
        // Candidates 1 to 10 (10); no match leaves 10.
        for (int i = 1; i < 11; i++) {
            data[507] = (byte) i;
            if (sha1_32(data) == -2051450766) {
                break;
            }
        }
        // Candidates -42 to -38 (5); no match leaves -38.
        for (int i = -42; i < -37; i++) {
            data[508] = (byte) i;
            if (sha1_32(data) == 826790917) {
                break;
            }
        }
        // Candidates 47 to 50 (4); no match leaves 50.
        for (int i = 47; i < 51; i++) {
            data[509] = (byte) i;
            if (sha1_32(data) == -327851451) {
                break;
            }
        }
        // Candidates -108 to -104 (5); no match leaves -104.
        for (int i = -108; i < -103; i++) {
            data[510] = (byte) i;
            if (sha1_32(data) == 1717324551) {
                break;
            }
        }
        // Candidates -1 to 15 (17); no match leaves 15.
        for (int i = -1; i < 16; i++) {
            data[511] = (byte) i;
            if (sha1_32(data) == -616556228) {
                break;
            }
        }
        // Candidates -87 to -76 (12); no match leaves -76.
        for (int i = -87; i < -75; i++) {
            data[512] = (byte) i;
            if (sha1_32(data) == -1146769907) {
                break;
            }
        }
        // Candidates -55 to -42 (14); no match leaves -42.
        for (int i = -55; i < -41; i++) {
            data[513] = (byte) i;
            if (sha1_32(data) == 1949990919) {
                break;
            }
        }
        // Candidates -72 to -63 (10); no match leaves -63.
        for (int i = -72; i < -62; i++) {
            data[514] = (byte) i;
            if (sha1_32(data) == 249113085) {
                break;
            }
        }
        // Candidates -12 to -2 (11); no match leaves -2.
        for (int i = -12; i < -1; i++) {
            data[515] = (byte) i;
            if (sha1_32(data) == 1340237910) {
                break;
            }
        }
        // Candidates -28 to -23 (6); no match leaves -23.
        for (int i = -28; i < -22; i++) {
            data[516] = (byte) i;
            if (sha1_32(data) == 1414549359) {
                break;
            }
        }
        // Candidates -126 to -119 (8); no match leaves -119.
        for (int i = -126; i < -118; i++) {
            data[517] = (byte) i;
            if (sha1_32(data) == -692454478) {
                break;
            }
        }
        // Candidates -30 to -23 (8); no match leaves -23.
        for (int i = -30; i < -22; i++) {
            data[518] = (byte) i;
            if (sha1_32(data) == 613392876) {
                break;
            }
        }
        // Candidates -83 to -80 (4); no match leaves -80.
        for (int i = -83; i < -79; i++) {
            data[519] = (byte) i;
            if (sha1_32(data) == 1292374548) {
                break;
            }
        }
        // Candidates -52 to -36 (17); no match leaves -36.
        for (int i = -52; i < -35; i++) {
            data[520] = (byte) i;
            if (sha1_32(data) == -331697459) {
                break;
            }
        }
        // Candidates 47 to 65 (19); no match leaves 65.
        for (int i = 47; i < 66; i++) {
            data[521] = (byte) i;
            if (sha1_32(data) == -1347469454) {
                break;
            }
        }
        // Candidates -117 to -103 (15); no match leaves -103.
        for (int i = -117; i < -102; i++) {
            data[522] = (byte) i;
            if (sha1_32(data) == 1863993830) {
                break;
            }
        }
        // Candidates -61 to -45 (17); no match leaves -45.
        for (int i = -61; i < -44; i++) {
            data[523] = (byte) i;
            if (sha1_32(data) == -2054821002) {
                break;
            }
        }
        // Candidates -39 to -30 (10); no match leaves -30.
        for (int i = -39; i < -29; i++) {
            data[524] = (byte) i;
            if (sha1_32(data) == 677581940) {
                break;
            }
        }
        // Candidates 105 to 114 (10); no match leaves 114.
        for (int i = 105; i < 115; i++) {
            data[525] = (byte) i;
            if (sha1_32(data) == 1885123978) {
                break;
            }
        }
        // Candidates -67 to -58 (10); no match leaves -58.
        for (int i = -67; i < -57; i++) {
            data[526] = (byte) i;
            if (sha1_32(data) == 2082699553) {
                break;
            }
        }
        // Candidates -128 to -117 (12); no match leaves -117.
        for (int i = -128; i < -116; i++) {
            data[527] = (byte) i;
            if (sha1_32(data) == -248723133) {
                break;
            }
        }
        // Candidates 54 to 78 (25); no match leaves 78.
        for (int i = 54; i < 79; i++) {
            data[528] = (byte) i;
            if (sha1_32(data) == -168887115) {
                break;
            }
        }
        // Candidates -84 to -70 (15); no match leaves -70.
        for (int i = -84; i < -69; i++) {
            data[529] = (byte) i;
            if (sha1_32(data) == -1902143961) {
                break;
            }
        }
        // Candidates -17 to -13 (5); no match leaves -13.
        for (int i = -17; i < -12; i++) {
            data[530] = (byte) i;
            if (sha1_32(data) == 1388857578) {
                break;
            }
        }
        // Candidates -77 to -56 (22); no match leaves -56.
        for (int i = -77; i < -55; i++) {
            data[531] = (byte) i;
            if (sha1_32(data) == -1970318674) {
                break;
            }
        }
        // Candidates -25 to -11 (15); no match leaves -11.
        for (int i = -25; i < -10; i++) {
            data[532] = (byte) i;
            if (sha1_32(data) == 1978766858) {
                break;
            }
        }
        // Candidates -12 to 12 (25); no match leaves 12.
        for (int i = -12; i < 13; i++) {
            data[533] = (byte) i;
            if (sha1_32(data) == 1357120332) {
                break;
            }
        }
        // Candidates 60 to 88 (29); no match leaves 88.
        for (int i = 60; i < 89; i++) {
            data[534] = (byte) i;
            if (sha1_32(data) == -1689988407) {
                break;
            }
        }
        // Candidates 66 to 87 (22); no match leaves 87.
        for (int i = 66; i < 88; i++) {
            data[535] = (byte) i;
            if (sha1_32(data) == 1254029910) {
                break;
            }
        }
        // Candidates 113 to 127 (15); no match leaves 127.
        for (int i = 113; i < 128; i++) {
            data[536] = (byte) i;
            if (sha1_32(data) == -1959013902) {
                break;
            }
        }
        // Candidates 67 to 82 (16); no match leaves 82.
        for (int i = 67; i < 83; i++) {
            data[537] = (byte) i;
            if (sha1_32(data) == -1543454320) {
                break;
            }
        }
        // Candidates 11 to 26 (16); no match leaves 26.
        for (int i = 11; i < 27; i++) {
            data[538] = (byte) i;
            if (sha1_32(data) == -476035607) {
                break;
            }
        }
        // Candidates 34 to 53 (20); no match leaves 53.
        for (int i = 34; i < 54; i++) {
            data[539] = (byte) i;
            if (sha1_32(data) == -204049238) {
                break;
            }
        }
        // Candidates 12 to 24 (13); no match leaves 24.
        for (int i = 12; i < 25; i++) {
            data[540] = (byte) i;
            if (sha1_32(data) == 1494602657) {
                break;
            }
        }
        // Candidates 70 to 84 (15); no match leaves 84.
        for (int i = 70; i < 85; i++) {
            data[541] = (byte) i;
            if (sha1_32(data) == -1115854560) {
                break;
            }
        }
        // Candidates 20 to 34 (15); no match leaves 34.
        for (int i = 20; i < 35; i++) {
            data[542] = (byte) i;
            if (sha1_32(data) == -1628715653) {
                break;
            }
        }
        // Candidates -61 to -45 (17); no match leaves -45.
        for (int i = -61; i < -44; i++) {
            data[543] = (byte) i;
            if (sha1_32(data) == -1410985818) {
                break;
            }
        }
        // Candidates 116 to 118 (3); no match leaves 118.
        for (int i = 116; i < 119; i++) {
            data[544] = (byte) i;
            if (sha1_32(data) == 1012289920) {
                break;
            }
        }
        // Candidates -65 to -53 (13); no match leaves -53.
        for (int i = -65; i < -52; i++) {
            data[545] = (byte) i;
            if (sha1_32(data) == -2103753344) {
                break;
            }
        }
        // Candidates -110 to -85 (26); no match leaves -85.
        for (int i = -110; i < -84; i++) {
            data[546] = (byte) i;
            if (sha1_32(data) == -1613760493) {
                break;
            }
        }
        // Candidates 42 to 46 (5); no match leaves 46.
        for (int i = 42; i < 47; i++) {
            data[547] = (byte) i;
            if (sha1_32(data) == -1552869628) {
                break;
            }
        }
        // Candidates 67 to 86 (20); no match leaves 86.
        for (int i = 67; i < 87; i++) {
            data[548] = (byte) i;
            if (sha1_32(data) == -1761042556) {
                break;
            }
        }
        for (int i = 0; i < 7; i++) {
            data[549] = (byte) i;
            if (sha1_32(data) == -1761042556) {
                break;
            }
        }
        // Candidates -12 to 2 (15); no match leaves 2.
        for (int i = -12; i < 3; i++) {
            data[550] = (byte) i;
            if (sha1_32(data) == 1777419548) {
                break;
            }
        }
        // Candidates 36 to 48 (13); no match leaves 48.
        for (int i = 36; i < 49; i++) {
            data[551] = (byte) i;
            if (sha1_32(data) == 890894330) {
                break;
            }
        }
        // Candidates 18 to 26 (9); no match leaves 26.
        for (int i = 18; i < 27; i++) {
            data[552] = (byte) i;
            if (sha1_32(data) == 1457210761) {
                break;
            }
        }
        // Candidates 43 to 59 (17); no match leaves 59.
        for (int i = 43; i < 60; i++) {
            data[553] = (byte) i;
            if (sha1_32(data) == 1834622251) {
                break;
            }
        }
        // Candidates 116 to 119 (4); no match leaves 119.
        for (int i = 116; i < 120; i++) {
            data[554] = (byte) i;
            if (sha1_32(data) == 1219673001) {
                break;
            }
        }
        // Candidates 26 to 30 (5); no match leaves 30.
        for (int i = 26; i < 31; i++) {
            data[555] = (byte) i;
            if (sha1_32(data) == -908141522) {
                break;
            }
        }
        // Candidates 103 to 110 (8); no match leaves 110.
        for (int i = 103; i < 111; i++) {
            data[556] = (byte) i;
            if (sha1_32(data) == 132317186) {
                break;
            }
        }
        // Candidates -70 to -52 (19); no match leaves -52.
        for (int i = -70; i < -51; i++) {
            data[557] = (byte) i;
            if (sha1_32(data) == -1473689092) {
                break;
            }
        }
        // Candidates -59 to -46 (14); no match leaves -46.
        for (int i = -59; i < -45; i++) {
            data[558] = (byte) i;
            if (sha1_32(data) == 1743115779) {
                break;
            }
        }
        // Candidates -26 to -3 (24); no match leaves -3.
        for (int i = -26; i < -2; i++) {
            data[559] = (byte) i;
            if (sha1_32(data) == -1136945030) {
                break;
            }
        }
        // Candidates 40 to 53 (14); no match leaves 53.
        for (int i = 40; i < 54; i++) {
            data[560] = (byte) i;
            if (sha1_32(data) == -61209515) {
                break;
            }
        }
        // Candidates -128 to -99 (30); no match leaves -99.
        for (int i = -128; i < -98; i++) {
            data[561] = (byte) i;
            if (sha1_32(data) == -1953123445) {
                break;
            }
        }
        // Candidates -31 to -24 (8); no match leaves -24.
        for (int i = -31; i < -23; i++) {
            data[562] = (byte) i;
            if (sha1_32(data) == -179308770) {
                break;
            }
        }
        // Candidates 110 to 127 (18); no match leaves 127.
        for (int i = 110; i < 128; i++) {
            data[563] = (byte) i;
            if (sha1_32(data) == 773705596) {
                break;
            }
        }
        // Candidates 36 to 51 (16); no match leaves 51.
        for (int i = 36; i < 52; i++) {
            data[564] = (byte) i;
            if (sha1_32(data) == -1786481763) {
                break;
            }
        }
        // Candidates -77 to -62 (16); no match leaves -62.
        for (int i = -77; i < -61; i++) {
            data[565] = (byte) i;
            if (sha1_32(data) == 1917248994) {
                break;
            }
        }
        // Candidates 0 to 11 (12); no match leaves 11.
        for (int i = 0; i < 12; i++) {
            data[566] = (byte) i;
            if (sha1_32(data) == -736792719) {
                break;
            }
        }
        // Candidates 94 to 97 (4); no match leaves 97.
        for (int i = 94; i < 98; i++) {
            data[567] = (byte) i;
            if (sha1_32(data) == -1782405355) {
                break;
            }
        }
        // Candidates 5 to 16 (12); no match leaves 16.
        for (int i = 5; i < 17; i++) {
            data[568] = (byte) i;
            if (sha1_32(data) == 372466916) {
                break;
            }
        }
        // Candidates -30 to -28 (3); no match leaves -28.
        for (int i = -30; i < -27; i++) {
            data[569] = (byte) i;
            if (sha1_32(data) == -1669638001) {
                break;
            }
        }
        // Candidates 86 to 104 (19); no match leaves 104.
        for (int i = 86; i < 105; i++) {
            data[570] = (byte) i;
            if (sha1_32(data) == 1386719956) {
                break;
            }
        }
        // Candidates -64 to -58 (7); no match leaves -58.
        for (int i = -64; i < -57; i++) {
            data[571] = (byte) i;
            if (sha1_32(data) == -879429993) {
                break;
            }
        }
        // Candidates -98 to -82 (17); no match leaves -82.
        for (int i = -98; i < -81; i++) {
            data[572] = (byte) i;
            if (sha1_32(data) == -445132821) {
                break;
            }
        }
        // Candidates -69 to -44 (26); no match leaves -44.
        for (int i = -69; i < -43; i++) {
            data[573] = (byte) i;
            if (sha1_32(data) == 1130664527) {
                break;
            }
        }
        // Candidates 112 to 127 (16); no match leaves 127.
        for (int i = 112; i < 128; i++) {
            data[574] = (byte) i;
            if (sha1_32(data) == -1203907633) {
                break;
            }
        }
        // Candidates 112 to 127 (16); no match leaves 127.
        for (int i = 112; i < 128; i++) {
            data[575] = (byte) i;
            if (sha1_32(data) == 1790775654) {
                break;
            }
        }
        // Candidates 52 to 71 (20); no match leaves 71.
        for (int i = 52; i < 72; i++) {
            data[576] = (byte) i;
            if (sha1_32(data) == -373863038) {
                break;
            }
        }
        // Candidates -120 to -108 (13); no match leaves -108.
        for (int i = -120; i < -107; i++) {
            data[577] = (byte) i;
            if (sha1_32(data) == -1438616719) {
                break;
            }
        }
        // Candidates 111 to 127 (17); no match leaves 127.
        for (int i = 111; i < 128; i++) {
            data[578] = (byte) i;
            if (sha1_32(data) == -338920108) {
                break;
            }
        }
        // Candidates 33 to 57 (25); no match leaves 57.
        for (int i = 33; i < 58; i++) {
            data[579] = (byte) i;
            if (sha1_32(data) == 1686680630) {
                break;
            }
        }
        // Candidates -6 to 11 (18); no match leaves 11.
        for (int i = -6; i < 12; i++) {
            data[580] = (byte) i;
            if (sha1_32(data) == 1718435639) {
                break;
            }
        }
        // Candidates 15 to 24 (10); no match leaves 24.
        for (int i = 15; i < 25; i++) {
            data[581] = (byte) i;
            if (sha1_32(data) == -1457673860) {
                break;
            }
        }
        // Candidates -86 to -62 (25); no match leaves -62.
        for (int i = -86; i < -61; i++) {
            data[582] = (byte) i;
            if (sha1_32(data) == -234764317) {
                break;
            }
        }
        // Candidates 60 to 66 (7); no match leaves 66.
        for (int i = 60; i < 67; i++) {
            data[583] = (byte) i;
            if (sha1_32(data) == 1077227160) {
                break;
            }
        }
        // Candidates 92 to 105 (14); no match leaves 105.
        for (int i = 92; i < 106; i++) {
            data[584] = (byte) i;
            if (sha1_32(data) == -1760102335) {
                break;
            }
        }
        // Candidates 29 to 44 (16); no match leaves 44.
        for (int i = 29; i < 45; i++) {
            data[585] = (byte) i;
            if (sha1_32(data) == 1891051312) {
                break;
            }
        }
        // Candidates 1 to 12 (12); no match leaves 12.
        for (int i = 1; i < 13; i++) {
            data[586] = (byte) i;
            if (sha1_32(data) == -671869505) {
                break;
            }
        }
        // Candidates 11 to 33 (23); no match leaves 33.
        for (int i = 11; i < 34; i++) {
            data[587] = (byte) i;
            if (sha1_32(data) == 565467186) {
                break;
            }
        }
        // Candidates 53 to 58 (6); no match leaves 58.
        for (int i = 53; i < 59; i++) {
            data[588] = (byte) i;
            if (sha1_32(data) == -1167695675) {
                break;
            }
        }
        // Candidates 20 to 30 (11); no match leaves 30.
        for (int i = 20; i < 31; i++) {
            data[589] = (byte) i;
            if (sha1_32(data) == 195529714) {
                break;
            }
        }
        // Candidates 9 to 24 (16); no match leaves 24.
        for (int i = 9; i < 25; i++) {
            data[590] = (byte) i;
            if (sha1_32(data) == -1568754480) {
                break;
            }
        }
        // Candidates -84 to -70 (15); no match leaves -70.
        for (int i = -84; i < -69; i++) {
            data[591] = (byte) i;
            if (sha1_32(data) == 1747866846) {
                break;
            }
        }
        // Candidates 76 to 95 (20); no match leaves 95.
        for (int i = 76; i < 96; i++) {
            data[592] = (byte) i;
            if (sha1_32(data) == 1517857048) {
                break;
            }
        }
        // Candidates 30 to 31 (2); no match leaves 31.
        for (int i = 30; i < 32; i++) {
            data[593] = (byte) i;
            if (sha1_32(data) == 1213060453) {
                break;
            }
        }
        // Candidates 6 to 19 (14); no match leaves 19.
        for (int i = 6; i < 20; i++) {
            data[594] = (byte) i;
            if (sha1_32(data) == 1810950896) {
                break;
            }
        }
        // Candidates -109 to -99 (11); no match leaves -99.
        for (int i = -109; i < -98; i++) {
            data[595] = (byte) i;
            if (sha1_32(data) == -1065238627) {
                break;
            }
        }
        // Candidates -116 to -95 (22); no match leaves -95.
        for (int i = -116; i < -94; i++) {
            data[596] = (byte) i;
            if (sha1_32(data) == -682016524) {
                break;
            }
        }
        // Candidates -128 to -102 (27); no match leaves -102.
        for (int i = -128; i < -101; i++) {
            data[597] = (byte) i;
            if (sha1_32(data) == -188223420) {
                break;
            }
        }
        // Candidates -114 to -96 (19); no match leaves -96.
        for (int i = -114; i < -95; i++) {
            data[598] = (byte) i;
            if (sha1_32(data) == -1960383222) {
                break;
            }
        }
        // Candidates 91 to 116 (26); no match leaves 116.
        for (int i = 91; i < 117; i++) {
            data[599] = (byte) i;
            if (sha1_32(data) == 1800948543) {
                break;
            }
        }
        // Candidates -112 to -98 (15); no match leaves -98.
        for (int i = -112; i < -97; i++) {
            data[600] = (byte) i;
            if (sha1_32(data) == -1579865354) {
                break;
            }
        }
        // Candidates 78 to 92 (15); no match leaves 92.
        for (int i = 78; i < 93; i++) {
            data[601] = (byte) i;
            if (sha1_32(data) == 2114583205) {
                break;
            }
        }
        // Candidates 35 to 50 (16); no match leaves 50.
        for (int i = 35; i < 51; i++) {
            data[602] = (byte) i;
            if (sha1_32(data) == 955935508) {
                break;
            }
        }
        // Candidates -128 to -117 (12); no match leaves -117.
        for (int i = -128; i < -116; i++) {
            data[603] = (byte) i;
            if (sha1_32(data) == 728459830) {
                break;
            }
        }
        // Candidates 69 to 77 (9); no match leaves 77.
        for (int i = 69; i < 78; i++) {
            data[604] = (byte) i;
            if (sha1_32(data) == 1527236089) {
                break;
            }
        }
        // Candidates 121 to 127 (7); no match leaves 127.
        for (int i = 121; i < 128; i++) {
            data[605] = (byte) i;
            if (sha1_32(data) == -1116980519) {
                break;
            }
        }
        // Candidates -66 to -52 (15); no match leaves -52.
        for (int i = -66; i < -51; i++) {
            data[606] = (byte) i;
            if (sha1_32(data) == -1091327908) {
                break;
            }
        }
        // Candidates -32 to -15 (18); no match leaves -15.
        for (int i = -32; i < -14; i++) {
            data[607] = (byte) i;
            if (sha1_32(data) == 1199583787) {
                break;
            }
        }
        // Candidates 2 to 16 (15); no match leaves 16.
        for (int i = 2; i < 17; i++) {
            data[608] = (byte) i;
            if (sha1_32(data) == 946349728) {
                break;
            }
        }
        // Candidates 73 to 96 (24); no match leaves 96.
        for (int i = 73; i < 97; i++) {
            data[609] = (byte) i;
            if (sha1_32(data) == -2088926979) {
                break;
            }
        }
        // Candidates 114 to 124 (11); no match leaves 124.
        for (int i = 114; i < 125; i++) {
            data[610] = (byte) i;
            if (sha1_32(data) == -218071597) {
                break;
            }
        }
        // Candidates -66 to -65 (2); no match leaves -65.
        for (int i = -66; i < -64; i++) {
            data[611] = (byte) i;
            if (sha1_32(data) == -1543379492) {
                break;
            }
        }
        // Candidates -85 to -81 (5); no match leaves -81.
        for (int i = -85; i < -80; i++) {
            data[612] = (byte) i;
            if (sha1_32(data) == -287632955) {
                break;
            }
        }
        // Candidates 75 to 102 (28); no match leaves 102.
        for (int i = 75; i < 103; i++) {
            data[613] = (byte) i;
            if (sha1_32(data) == 1557146442) {
                break;
            }
        }
        // Candidates 102 to 118 (17); no match leaves 118.
        for (int i = 102; i < 119; i++) {
            data[614] = (byte) i;
            if (sha1_32(data) == 1432607136) {
                break;
            }
        }
        // Candidates 92 to 110 (19); no match leaves 110.
        for (int i = 92; i < 111; i++) {
            data[615] = (byte) i;
            if (sha1_32(data) == 194729598) {
                break;
            }
        }
        // Candidates 76 to 93 (18); no match leaves 93.
        for (int i = 76; i < 94; i++) {
            data[616] = (byte) i;
            if (sha1_32(data) == 1875632574) {
                break;
            }
        }
        // Candidates -114 to -99 (16); no match leaves -99.
        for (int i = -114; i < -98; i++) {
            data[617] = (byte) i;
            if (sha1_32(data) == 1379241402) {
                break;
            }
        }
        // Candidates 52 to 67 (16); no match leaves 67.
        for (int i = 52; i < 68; i++) {
            data[618] = (byte) i;
            if (sha1_32(data) == -2019758235) {
                break;
            }
        }
        // Candidates -50 to -32 (19); no match leaves -32.
        for (int i = -50; i < -31; i++) {
            data[619] = (byte) i;
            if (sha1_32(data) == 2141270651) {
                break;
            }
        }
        // Candidates 14 to 23 (10); no match leaves 23.
        for (int i = 14; i < 24; i++) {
            data[620] = (byte) i;
            if (sha1_32(data) == 78683037) {
                break;
            }
        }
        // Candidates -18 to -13 (6); no match leaves -13.
        for (int i = -18; i < -12; i++) {
            data[621] = (byte) i;
            if (sha1_32(data) == 658201058) {
                break;
            }
        }
        // Candidates -89 to -72 (18); no match leaves -72.
        for (int i = -89; i < -71; i++) {
            data[622] = (byte) i;
            if (sha1_32(data) == 910452062) {
                break;
            }
        }
        // Candidates -42 to -28 (15); no match leaves -28.
        for (int i = -42; i < -27; i++) {
            data[623] = (byte) i;
            if (sha1_32(data) == 1955105429) {
                break;
            }
        }
        // Candidates -113 to -101 (13); no match leaves -101.
        for (int i = -113; i < -100; i++) {
            data[624] = (byte) i;
            if (sha1_32(data) == 1329511292) {
                break;
            }
        }
        // Candidates -33 to -15 (19); no match leaves -15.
        for (int i = -33; i < -14; i++) {
            data[625] = (byte) i;
            if (sha1_32(data) == 1591414584) {
                break;
            }
        }
        // Candidates -2 to 14 (17); no match leaves 14.
        for (int i = -2; i < 15; i++) {
            data[626] = (byte) i;
            if (sha1_32(data) == 954044457) {
                break;
            }
        }
        // Candidates -79 to -66 (14); no match leaves -66.
        for (int i = -79; i < -65; i++) {
            data[627] = (byte) i;
            if (sha1_32(data) == -1695497508) {
                break;
            }
        }
        // Candidates 106 to 119 (14); no match leaves 119.
        for (int i = 106; i < 120; i++) {
            data[628] = (byte) i;
            if (sha1_32(data) == -1546151237) {
                break;
            }
        }
        // Candidates 17 to 34 (18); no match leaves 34.
        for (int i = 17; i < 35; i++) {
            data[629] = (byte) i;
            if (sha1_32(data) == 1002557294) {
                break;
            }
        }
        // Candidates -3 to 23 (27); no match leaves 23.
        for (int i = -3; i < 24; i++) {
            data[630] = (byte) i;
            if (sha1_32(data) == -1055711114) {
                break;
            }
        }
        // Candidates 15 to 17 (3); no match leaves 17.
        for (int i = 15; i < 18; i++) {
            data[631] = (byte) i;
            if (sha1_32(data) == 2102783972) {
                break;
            }
        }
        // Candidates 75 to 91 (17); no match leaves 91.
        for (int i = 75; i < 92; i++) {
            data[632] = (byte) i;
            if (sha1_32(data) == 1148984996) {
                break;
            }
        }
        // Candidates -21 to -14 (8); no match leaves -14.
        for (int i = -21; i < -13; i++) {
            data[633] = (byte) i;
            if (sha1_32(data) == -474345741) {
                break;
            }
        }
        // Candidates 49 to 61 (13); no match leaves 61.
        for (int i = 49; i < 62; i++) {
            data[634] = (byte) i;
            if (sha1_32(data) == 1672838350) {
                break;
            }
        }
        // Candidates 35 to 51 (17); no match leaves 51.
        for (int i = 35; i < 52; i++) {
            data[635] = (byte) i;
            if (sha1_32(data) == 1292222390) {
                break;
            }
        }
        // Candidates -80 to -56 (25); no match leaves -56.
        for (int i = -80; i < -55; i++) {
            data[636] = (byte) i;
            if (sha1_32(data) == 412085267) {
                break;
            }
        }
        // Candidates 40 to 53 (14); no match leaves 53.
        for (int i = 40; i < 54; i++) {
            data[637] = (byte) i;
            if (sha1_32(data) == -1462572376) {
                break;
            }
        }
        // Candidates -17 to -2 (16); no match leaves -2.
        for (int i = -17; i < -1; i++) {
            data[638] = (byte) i;
            if (sha1_32(data) == -234248324) {
                break;
            }
        }
        // Candidates 54 to 58 (5); no match leaves 58.
        for (int i = 54; i < 59; i++) {
            data[639] = (byte) i;
            if (sha1_32(data) == 200844408) {
                break;
            }
        }
        // Candidates -97 to -77 (21); no match leaves -77.
        for (int i = -97; i < -76; i++) {
            data[640] = (byte) i;
            if (sha1_32(data) == 1193876672) {
                break;
            }
        }
        // Candidates -101 to -88 (14); no match leaves -88.
        for (int i = -101; i < -87; i++) {
            data[641] = (byte) i;
            if (sha1_32(data) == -1726358040) {
                break;
            }
        }
        // Candidates -81 to -73 (9); no match leaves -73.
        for (int i = -81; i < -72; i++) {
            data[642] = (byte) i;
            if (sha1_32(data) == -476955932) {
                break;
            }
        }
        // Candidates -58 to -42 (17); no match leaves -42.
        for (int i = -58; i < -41; i++) {
            data[643] = (byte) i;
            if (sha1_32(data) == 174728647) {
                break;
            }
        }
        // Candidates 104 to 110 (7); no match leaves 110.
        for (int i = 104; i < 111; i++) {
            data[644] = (byte) i;
            if (sha1_32(data) == 1572822602) {
                break;
            }
        }
        // Candidates -48 to -32 (17); no match leaves -32.
        for (int i = -48; i < -31; i++) {
            data[645] = (byte) i;
            if (sha1_32(data) == 1023014238) {
                break;
            }
        }
        // Candidates 118 to 127 (10); no match leaves 127.
        for (int i = 118; i < 128; i++) {
            data[646] = (byte) i;
            if (sha1_32(data) == -141391854) {
                break;
            }
        }
        // Candidates -28 to -9 (20); no match leaves -9.
        for (int i = -28; i < -8; i++) {
            data[647] = (byte) i;
            if (sha1_32(data) == -663385394) {
                break;
            }
        }
        // Candidates 7 to 29 (23); no match leaves 29.
        for (int i = 7; i < 30; i++) {
            data[648] = (byte) i;
            if (sha1_32(data) == -239558301) {
                break;
            }
        }
        // Candidates -76 to -66 (11); no match leaves -66.
        for (int i = -76; i < -65; i++) {
            data[649] = (byte) i;
            if (sha1_32(data) == 1653638412) {
                break;
            }
        }
        // Candidates 112 to 127 (16); no match leaves 127.
        for (int i = 112; i < 128; i++) {
            data[650] = (byte) i;
            if (sha1_32(data) == 2073500608) {
                break;
            }
        }
        // Candidates -98 to -91 (8); no match leaves -91.
        for (int i = -98; i < -90; i++) {
            data[651] = (byte) i;
            if (sha1_32(data) == -627376613) {
                break;
            }
        }
        // Candidates -51 to -41 (11); no match leaves -41.
        for (int i = -51; i < -40; i++) {
            data[652] = (byte) i;
            if (sha1_32(data) == 1134202396) {
                break;
            }
        }
        // Candidates 50 to 64 (15); no match leaves 64.
        for (int i = 50; i < 65; i++) {
            data[653] = (byte) i;
            if (sha1_32(data) == -1726599287) {
                break;
            }
        }
        // Candidates 71 to 92 (22); no match leaves 92.
        for (int i = 71; i < 93; i++) {
            data[654] = (byte) i;
            if (sha1_32(data) == -93455295) {
                break;
            }
        }
        // Candidates 6 to 21 (16); no match leaves 21.
        for (int i = 6; i < 22; i++) {
            data[655] = (byte) i;
            if (sha1_32(data) == 1675429721) {
                break;
            }
        }
        // Candidates -30 to -21 (10); no match leaves -21.
        for (int i = -30; i < -20; i++) {
            data[656] = (byte) i;
            if (sha1_32(data) == -391200298) {
                break;
            }
        }
        // Candidates 24 to 42 (19); no match leaves 42.
        for (int i = 24; i < 43; i++) {
            data[657] = (byte) i;
            if (sha1_32(data) == -764412326) {
                break;
            }
        }
        // Candidates 81 to 88 (8); no match leaves 88.
        for (int i = 81; i < 89; i++) {
            data[658] = (byte) i;
            if (sha1_32(data) == -1085709947) {
                break;
            }
        }
        // Candidates -115 to -107 (9); no match leaves -107.
        for (int i = -115; i < -106; i++) {
            data[659] = (byte) i;
            if (sha1_32(data) == 444073378) {
                break;
            }
        }
        // Candidates -73 to -48 (26); no match leaves -48.
        for (int i = -73; i < -47; i++) {
            data[660] = (byte) i;
            if (sha1_32(data) == 1287337559) {
                break;
            }
        }
        // Candidates 75 to 104 (30); no match leaves 104.
        for (int i = 75; i < 105; i++) {
            data[661] = (byte) i;
            if (sha1_32(data) == 1441993432) {
                break;
            }
        }
        // Candidates -98 to -88 (11); no match leaves -88.
        for (int i = -98; i < -87; i++) {
            data[662] = (byte) i;
            if (sha1_32(data) == -856701243) {
                break;
            }
        }
        // Candidates -17 to 1 (19); no match leaves 1.
        for (int i = -17; i < 2; i++) {
            data[663] = (byte) i;
            if (sha1_32(data) == -1664667968) {
                break;
            }
        }
        // Candidates 48 to 74 (27); no match leaves 74.
        for (int i = 48; i < 75; i++) {
            data[664] = (byte) i;
            if (sha1_32(data) == 1457514902) {
                break;
            }
        }
        // Candidates 111 to 116 (6); no match leaves 116.
        for (int i = 111; i < 117; i++) {
            data[665] = (byte) i;
            if (sha1_32(data) == 3651836) {
                break;
            }
        }
        // Candidates -11 to 10 (22); no match leaves 10.
        for (int i = -11; i < 11; i++) {
            data[666] = (byte) i;
            if (sha1_32(data) == 1786199459) {
                break;
            }
        }
        // Candidates 29 to 43 (15); no match leaves 43.
        for (int i = 29; i < 44; i++) {
            data[667] = (byte) i;
            if (sha1_32(data) == -800967679) {
                break;
            }
        }
        // Candidates -114 to -107 (8); no match leaves -107.
        for (int i = -114; i < -106; i++) {
            data[668] = (byte) i;
            if (sha1_32(data) == -523157097) {
                break;
            }
        }
        // Candidates 71 to 73 (3); no match leaves 73.
        for (int i = 71; i < 74; i++) {
            data[669] = (byte) i;
            if (sha1_32(data) == 892130213) {
                break;
            }
        }
        // Candidates 9 to 36 (28); no match leaves 36.
        for (int i = 9; i < 37; i++) {
            data[670] = (byte) i;
            if (sha1_32(data) == 520281271) {
                break;
            }
        }
        // Candidates -92 to -82 (11); no match leaves -82.
        for (int i = -92; i < -81; i++) {
            data[671] = (byte) i;
            if (sha1_32(data) == -1962552549) {
                break;
            }
        }
        // Candidates -117 to -104 (14); no match leaves -104.
        for (int i = -117; i < -103; i++) {
            data[672] = (byte) i;
            if (sha1_32(data) == -638823516) {
                break;
            }
        }
        // Candidates -37 to -31 (7); no match leaves -31.
        for (int i = -37; i < -30; i++) {
            data[673] = (byte) i;
            if (sha1_32(data) == 329066623) {
                break;
            }
        }
        // Candidates -36 to -25 (12); no match leaves -25.
        for (int i = -36; i < -24; i++) {
            data[674] = (byte) i;
            if (sha1_32(data) == 1857329685) {
                break;
            }
        }
        // Candidates 84 to 104 (21); no match leaves 104.
        for (int i = 84; i < 105; i++) {
            data[675] = (byte) i;
            if (sha1_32(data) == 1705906260) {
                break;
            }
        }
        // Candidates 50 to 72 (23); no match leaves 72.
        for (int i = 50; i < 73; i++) {
            data[676] = (byte) i;
            if (sha1_32(data) == -1472456571) {
                break;
            }
        }
        // Candidates -29 to -11 (19); no match leaves -11.
        for (int i = -29; i < -10; i++) {
            data[677] = (byte) i;
            if (sha1_32(data) == -1852843409) {
                break;
            }
        }
        // Candidates 87 to 106 (20); no match leaves 106.
        for (int i = 87; i < 107; i++) {
            data[678] = (byte) i;
            if (sha1_32(data) == 1842680237) {
                break;
            }
        }
        // Candidates -105 to -86 (20); no match leaves -86.
        for (int i = -105; i < -85; i++) {
            data[679] = (byte) i;
            if (sha1_32(data) == -1892223166) {
                break;
            }
        }
        // Candidates 33 to 44 (12); no match leaves 44.
        for (int i = 33; i < 45; i++) {
            data[680] = (byte) i;
            if (sha1_32(data) == 657087228) {
                break;
            }
        }
        // Candidates 1 to 22 (22); no match leaves 22.
        for (int i = 1; i < 23; i++) {
            data[681] = (byte) i;
            if (sha1_32(data) == 1837248435) {
                break;
            }
        }
        // Candidates 77 to 100 (24); no match leaves 100.
        for (int i = 77; i < 101; i++) {
            data[682] = (byte) i;
            if (sha1_32(data) == -161735598) {
                break;
            }
        }
        // Candidates 34 to 46 (13); no match leaves 46.
        for (int i = 34; i < 47; i++) {
            data[683] = (byte) i;
            if (sha1_32(data) == 380612619) {
                break;
            }
        }
        // Candidates -103 to -96 (8); no match leaves -96.
        for (int i = -103; i < -95; i++) {
            data[684] = (byte) i;
            if (sha1_32(data) == -879086780) {
                break;
            }
        }
        // Candidates -10 to 12 (23); no match leaves 12.
        for (int i = -10; i < 13; i++) {
            data[685] = (byte) i;
            if (sha1_32(data) == 2082675758) {
                break;
            }
        }
        // Candidates 58 to 69 (12); no match leaves 69.
        for (int i = 58; i < 70; i++) {
            data[686] = (byte) i;
            if (sha1_32(data) == -555084550) {
                break;
            }
        }
        // Candidates -120 to -98 (23); no match leaves -98.
        for (int i = -120; i < -97; i++) {
            data[687] = (byte) i;
            if (sha1_32(data) == -1053026919) {
                break;
            }
        }
        // Candidates 63 to 73 (11); no match leaves 73.
        for (int i = 63; i < 74; i++) {
            data[688] = (byte) i;
            if (sha1_32(data) == -860200848) {
                break;
            }
        }
        // Candidates -63 to -33 (31); no match leaves -33.
        for (int i = -63; i < -32; i++) {
            data[689] = (byte) i;
            if (sha1_32(data) == -33415676) {
                break;
            }
        }
        // Candidates -26 to -16 (11); no match leaves -16.
        for (int i = -26; i < -15; i++) {
            data[690] = (byte) i;
            if (sha1_32(data) == 1998441578) {
                break;
            }
        }
        // Only -6 is tried, so data[691] ends as -6 whatever the check returns.
        for (int i = -6; i < -5; i++) {
            data[691] = (byte) i;
            if (sha1_32(data) == -322968833) {
                break;
            }
        }
        // Candidates -24 to -3 (22); no match leaves -3.
        for (int i = -24; i < -2; i++) {
            data[692] = (byte) i;
            if (sha1_32(data) == -1287418166) {
                break;
            }
        }
        // Candidates -79 to -62 (18); no match leaves -62.
        for (int i = -79; i < -61; i++) {
            data[693] = (byte) i;
            if (sha1_32(data) == 94115746) {
                break;
            }
        }
        // Candidates -3 to 22 (26); no match leaves 22.
        for (int i = -3; i < 23; i++) {
            data[694] = (byte) i;
            if (sha1_32(data) == 424616543) {
                break;
            }
        }
        // Candidates 35 to 42 (8); no match leaves 42.
        for (int i = 35; i < 43; i++) {
            data[695] = (byte) i;
            if (sha1_32(data) == -418625019) {
                break;
            }
        }
        // Candidates -35 to -20 (16); no match leaves -20.
        for (int i = -35; i < -19; i++) {
            data[696] = (byte) i;
            if (sha1_32(data) == -569337644) {
                break;
            }
        }
        for (int i = -4; i < 8; i++) {
            data[697] = (byte) i;
            if (sha1_32(data) == -569337644) {
                break;
            }
        }
        // Candidates 106 to 113 (8); no match leaves 113.
        for (int i = 106; i < 114; i++) {
            data[698] = (byte) i;
            if (sha1_32(data) == 175836345) {
                break;
            }
        }
        // Candidates -97 to -91 (7); no match leaves -91.
        for (int i = -97; i < -90; i++) {
            data[699] = (byte) i;
            if (sha1_32(data) == -2035310323) {
                break;
            }
        }
        // Candidates -50 to -32 (19); no match leaves -32.
        for (int i = -50; i < -31; i++) {
            data[700] = (byte) i;
            if (sha1_32(data) == 721915770) {
                break;
            }
        }
        // Candidates 35 to 52 (18); no match leaves 52.
        for (int i = 35; i < 53; i++) {
            data[701] = (byte) i;
            if (sha1_32(data) == 1683527900) {
                break;
            }
        }
        // Candidates -106 to -95 (12); no match leaves -95.
        for (int i = -106; i < -94; i++) {
            data[702] = (byte) i;
            if (sha1_32(data) == 1094611478) {
                break;
            }
        }
        // Candidates -128 to -109 (20); no match leaves -109.
        for (int i = -128; i < -108; i++) {
            data[703] = (byte) i;
            if (sha1_32(data) == 1284143905) {
                break;
            }
        }
        // Candidates -66 to -45 (22); no match leaves -45.
        for (int i = -66; i < -44; i++) {
            data[704] = (byte) i;
            if (sha1_32(data) == -2044371625) {
                break;
            }
        }
        // Candidates 32 to 41 (10); no match leaves 41.
        for (int i = 32; i < 42; i++) {
            data[705] = (byte) i;
            if (sha1_32(data) == 1417720197) {
                break;
            }
        }
        // Candidates -90 to -77 (14); no match leaves -77.
        for (int i = -90; i < -76; i++) {
            data[706] = (byte) i;
            if (sha1_32(data) == -701209839) {
                break;
            }
        }
        // Candidates -120 to -102 (19); no match leaves -102.
        for (int i = -120; i < -101; i++) {
            data[707] = (byte) i;
            if (sha1_32(data) == 174847980) {
                break;
            }
        }
        // Candidates -111 to -87 (25); no match leaves -87.
        for (int i = -111; i < -86; i++) {
            data[708] = (byte) i;
            if (sha1_32(data) == -138641377) {
                break;
            }
        }
        // Candidates 74 to 100 (27); no match leaves 100.
        for (int i = 74; i < 101; i++) {
            data[709] = (byte) i;
            if (sha1_32(data) == 955595222) {
                break;
            }
        }
        // Candidates -17 to 7 (25); no match leaves 7.
        for (int i = -17; i < 8; i++) {
            data[710] = (byte) i;
            if (sha1_32(data) == 1460090823) {
                break;
            }
        }
        // Candidates -51 to -35 (17); no match leaves -35.
        for (int i = -51; i < -34; i++) {
            data[711] = (byte) i;
            if (sha1_32(data) == 1775010222) {
                break;
            }
        }
        // Candidates -100 to -89 (12); no match leaves -89.
        for (int i = -100; i < -88; i++) {
            data[712] = (byte) i;
            if (sha1_32(data) == 1283075488) {
                break;
            }
        }
        // Candidates 78 to 100 (23); no match leaves 100.
        for (int i = 78; i < 101; i++) {
            data[713] = (byte) i;
            if (sha1_32(data) == -528979993) {
                break;
            }
        }
        // Candidates -52 to -45 (8); no match leaves -45.
        for (int i = -52; i < -44; i++) {
            data[714] = (byte) i;
            if (sha1_32(data) == -1140348253) {
                break;
            }
        }
        // Candidates -97 to -75 (23); no match leaves -75.
        for (int i = -97; i < -74; i++) {
            data[715] = (byte) i;
            if (sha1_32(data) == 501813603) {
                break;
            }
        }
        // Candidates -67 to -49 (19); no match leaves -49.
        for (int i = -67; i < -48; i++) {
            data[716] = (byte) i;
            if (sha1_32(data) == 2029556485) {
                break;
            }
        }
        // Candidates -5 to 12 (18); no match leaves 12.
        for (int i = -5; i < 13; i++) {
            data[717] = (byte) i;
            if (sha1_32(data) == -2124375044) {
                break;
            }
        }
        // Candidates 35 to 46 (12); no match leaves 46.
        for (int i = 35; i < 47; i++) {
            data[718] = (byte) i;
            if (sha1_32(data) == 1232524861) {
                break;
            }
        }
        // Candidates -100 to -84 (17); no match leaves -84.
        for (int i = -100; i < -83; i++) {
            data[719] = (byte) i;
            if (sha1_32(data) == 1417989317) {
                break;
            }
        }
        // Candidates -40 to -32 (9); no match leaves -32.
        for (int i = -40; i < -31; i++) {
            data[720] = (byte) i;
            if (sha1_32(data) == -1730595058) {
                break;
            }
        }
        // Candidates 43 to 55 (13); no match leaves 55.
        for (int i = 43; i < 56; i++) {
            data[721] = (byte) i;
            if (sha1_32(data) == -74856804) {
                break;
            }
        }
        // Candidates -110 to -94 (17); no match leaves -94.
        for (int i = -110; i < -93; i++) {
            data[722] = (byte) i;
            if (sha1_32(data) == 1227084700) {
                break;
            }
        }
        // Candidates 87 to 111 (25); no match leaves 111.
        for (int i = 87; i < 112; i++) {
            data[723] = (byte) i;
            if (sha1_32(data) == -1247188541) {
                break;
            }
        }
        // Candidates -31 to -18 (14); no match leaves -18.
        for (int i = -31; i < -17; i++) {
            data[724] = (byte) i;
            if (sha1_32(data) == -188974476) {
                break;
            }
        }
        // Candidates 37 to 55 (19); no match leaves 55.
        for (int i = 37; i < 56; i++) {
            data[725] = (byte) i;
            if (sha1_32(data) == -1218339714) {
                break;
            }
        }
        // Candidates -85 to -64 (22); no match leaves -64.
        for (int i = -85; i < -63; i++) {
            data[726] = (byte) i;
            if (sha1_32(data) == 561091181) {
                break;
            }
        }
        // Candidates -12 to -5 (8); no match leaves -5.
        for (int i = -12; i < -4; i++) {
            data[727] = (byte) i;
            if (sha1_32(data) == -326154494) {
                break;
            }
        }
        // Candidates 28 to 38 (11); no match leaves 38.
        for (int i = 28; i < 39; i++) {
            data[728] = (byte) i;
            if (sha1_32(data) == -640145397) {
                break;
            }
        }
        // Candidates -57 to -30 (28); no match leaves -30.
        for (int i = -57; i < -29; i++) {
            data[729] = (byte) i;
            if (sha1_32(data) == -1219506027) {
                break;
            }
        }
        // Candidates -112 to -92 (21); no match leaves -92.
        for (int i = -112; i < -91; i++) {
            data[730] = (byte) i;
            if (sha1_32(data) == 1356875226) {
                break;
            }
        }
        // Candidates -43 to -36 (8); no match leaves -36.
        for (int i = -43; i < -35; i++) {
            data[731] = (byte) i;
            if (sha1_32(data) == 1325139283) {
                break;
            }
        }
        // Candidates -61 to -42 (20); no match leaves -42.
        for (int i = -61; i < -41; i++) {
            data[732] = (byte) i;
            if (sha1_32(data) == -990627331) {
                break;
            }
        }
        // Candidates -77 to -72 (6); no match leaves -72.
        for (int i = -77; i < -71; i++) {
            data[733] = (byte) i;
            if (sha1_32(data) == -622078184) {
                break;
            }
        }
        // Candidates -109 to -105 (5); no match leaves -105.
        for (int i = -109; i < -104; i++) {
            data[734] = (byte) i;
            if (sha1_32(data) == 687997325) {
                break;
            }
        }
        // Candidates -38 to -33 (6); no match leaves -33.
        for (int i = -38; i < -32; i++) {
            data[735] = (byte) i;
            if (sha1_32(data) == 208963509) {
                break;
            }
        }
        // Candidates -78 to -59 (20); no match leaves -59.
        for (int i = -78; i < -58; i++) {
            data[736] = (byte) i;
            if (sha1_32(data) == 921577288) {
                break;
            }
        }
        // Candidates -1 to 7 (9); no match leaves 7.
        for (int i = -1; i < 8; i++) {
            data[737] = (byte) i;
            if (sha1_32(data) == -745579394) {
                break;
            }
        }
        // Candidates -116 to -87 (30); no match leaves -87.
        for (int i = -116; i < -86; i++) {
            data[738] = (byte) i;
            if (sha1_32(data) == -927177654) {
                break;
            }
        }
        // Candidates 58 to 72 (15); no match leaves 72.
        for (int i = 58; i < 73; i++) {
            data[739] = (byte) i;
            if (sha1_32(data) == -853000203) {
                break;
            }
        }
        // Candidates -62 to -56 (7); no match leaves -56.
        for (int i = -62; i < -55; i++) {
            data[740] = (byte) i;
            if (sha1_32(data) == -1798975695) {
                break;
            }
        }
        // Candidates 54 to 67 (14); no match leaves 67.
        for (int i = 54; i < 68; i++) {
            data[741] = (byte) i;
            if (sha1_32(data) == 1156321930) {
                break;
            }
        }
        // Candidates 32 to 52 (21); no match leaves 52.
        for (int i = 32; i < 53; i++) {
            data[742] = (byte) i;
            if (sha1_32(data) == 1291035590) {
                break;
            }
        }
        // Candidates 97 to 110 (14); no match leaves 110.
        for (int i = 97; i < 111; i++) {
            data[743] = (byte) i;
            if (sha1_32(data) == -284282433) {
                break;
            }
        }
        // Candidates -66 to -39 (28); no match leaves -39.
        for (int i = -66; i < -38; i++) {
            data[744] = (byte) i;
            if (sha1_32(data) == -398930384) {
                break;
            }
        }
        // Candidates -95 to -84 (12); no match leaves -84.
        for (int i = -95; i < -83; i++) {
            data[745] = (byte) i;
            if (sha1_32(data) == -2009608503) {
                break;
            }
        }
        // Candidates -89 to -88 (2); no match leaves -88.
        for (int i = -89; i < -87; i++) {
            data[746] = (byte) i;
            if (sha1_32(data) == 1317245045) {
                break;
            }
        }
        // Candidates -128 to -116 (13); no match leaves -116.
        for (int i = -128; i < -115; i++) {
            data[747] = (byte) i;
            if (sha1_32(data) == -1580079100) {
                break;
            }
        }
        // Candidates -66 to -37 (30); no match leaves -37.
        for (int i = -66; i < -36; i++) {
            data[748] = (byte) i;
            if (sha1_32(data) == 1383459698) {
                break;
            }
        }
        // Candidates 81 to 94 (14); no match leaves 94.
        for (int i = 81; i < 95; i++) {
            data[749] = (byte) i;
            if (sha1_32(data) == -1490432638) {
                break;
            }
        }
        // Candidates -5 to 8 (14); no match leaves 8.
        for (int i = -5; i < 9; i++) {
            data[750] = (byte) i;
            if (sha1_32(data) == -1048362169) {
                break;
            }
        }
        // Candidates 85 to 96 (12); no match leaves 96.
        for (int i = 85; i < 97; i++) {
            data[751] = (byte) i;
            if (sha1_32(data) == -1608723457) {
                break;
            }
        }
        // Candidates -128 to -113 (16); no match leaves -113.
        for (int i = -128; i < -112; i++) {
            data[752] = (byte) i;
            if (sha1_32(data) == -1278943464) {
                break;
            }
        }
        // Candidates 81 to 88 (8); no match leaves 88.
        for (int i = 81; i < 89; i++) {
            data[753] = (byte) i;
            if (sha1_32(data) == 1005170556) {
                break;
            }
        }
        // Candidates -28 to -27 (2); no match leaves -27.
        for (int i = -28; i < -26; i++) {
            data[754] = (byte) i;
            if (sha1_32(data) == 791361426) {
                break;
            }
        }
        // Candidates 81 to 104 (24); no match leaves 104.
        for (int i = 81; i < 105; i++) {
            data[755] = (byte) i;
            if (sha1_32(data) == 439179682) {
                break;
            }
        }
        // Candidates 62 to 83 (22); no match leaves 83.
        for (int i = 62; i < 84; i++) {
            data[756] = (byte) i;
            if (sha1_32(data) == -430028093) {
                break;
            }
        }
        // Candidates -22 to -1 (22); no match leaves -1.
        for (int i = -22; i < 0; i++) {
            data[757] = (byte) i;
            if (sha1_32(data) == 2118920558) {
                break;
            }
        }
        // Candidates -19 to -3 (17); no match leaves -3.
        for (int i = -19; i < -2; i++) {
            data[758] = (byte) i;
            if (sha1_32(data) == 1299925223) {
                break;
            }
        }
        // Candidates -87 to -78 (10); no match leaves -78.
        for (int i = -87; i < -77; i++) {
            data[759] = (byte) i;
            if (sha1_32(data) == 675319716) {
                break;
            }
        }
        // Candidates 69 to 81 (13); no match leaves 81.
        for (int i = 69; i < 82; i++) {
            data[760] = (byte) i;
            if (sha1_32(data) == -1928155537) {
                break;
            }
        }
        // Candidates 54 to 79 (26); no match leaves 79.
        for (int i = 54; i < 80; i++) {
            data[761] = (byte) i;
            if (sha1_32(data) == 1153439817) {
                break;
            }
        }
        // Candidates 55 to 70 (16); no match leaves 70.
        for (int i = 55; i < 71; i++) {
            data[762] = (byte) i;
            if (sha1_32(data) == -1196692321) {
                break;
            }
        }
        // Candidates 23 to 35 (13); no match leaves 35.
        for (int i = 23; i < 36; i++) {
            data[763] = (byte) i;
            if (sha1_32(data) == -904276972) {
                break;
            }
        }
        // Candidates -59 to -51 (9); no match leaves -51.
        for (int i = -59; i < -50; i++) {
            data[764] = (byte) i;
            if (sha1_32(data) == -578430723) {
                break;
            }
        }
        // Candidates -78 to -66 (13); no match leaves -66.
        for (int i = -78; i < -65; i++) {
            data[765] = (byte) i;
            if (sha1_32(data) == 456708274) {
                break;
            }
        }
        // Candidates 89 to 113 (25); no match leaves 113.
        for (int i = 89; i < 114; i++) {
            data[766] = (byte) i;
            if (sha1_32(data) == -1770371754) {
                break;
            }
        }
        // Candidates -10 to 9 (20); no match leaves 9.
        for (int i = -10; i < 10; i++) {
            data[767] = (byte) i;
            if (sha1_32(data) == 604764696) {
                break;
            }
        }
        // Candidates -98 to -85 (14); no match leaves -85.
        for (int i = -98; i < -84; i++) {
            data[768] = (byte) i;
            if (sha1_32(data) == -306830963) {
                break;
            }
        }
        // Candidates -128 to -119 (10); no match leaves -119.
        for (int i = -128; i < -118; i++) {
            data[769] = (byte) i;
            if (sha1_32(data) == -969997783) {
                break;
            }
        }
        // Candidates 77 to 78 (2); no match leaves 78.
        for (int i = 77; i < 79; i++) {
            data[770] = (byte) i;
            if (sha1_32(data) == 301331689) {
                break;
            }
        }
        // Candidates -77 to -61 (17); no match leaves -61.
        for (int i = -77; i < -60; i++) {
            data[771] = (byte) i;
            if (sha1_32(data) == 1592378568) {
                break;
            }
        }
        // Candidates -128 to -113 (16); no match leaves -113.
        for (int i = -128; i < -112; i++) {
            data[772] = (byte) i;
            if (sha1_32(data) == 1767375810) {
                break;
            }
        }
        // Candidates -82 to -67 (16); no match leaves -67.
        for (int i = -82; i < -66; i++) {
            data[773] = (byte) i;
            if (sha1_32(data) == 1441291319) {
                break;
            }
        }
        // Candidates 1 to 16 (16); no match leaves 16.
        for (int i = 1; i < 17; i++) {
            data[774] = (byte) i;
            if (sha1_32(data) == 563042507) {
                break;
            }
        }
        // Candidates -23 to -18 (6); no match leaves -18.
        for (int i = -23; i < -17; i++) {
            data[775] = (byte) i;
            if (sha1_32(data) == 205096046) {
                break;
            }
        }
        // Candidates -18 to 0 (19); no match leaves 0.
        for (int i = -18; i < 1; i++) {
            data[776] = (byte) i;
            if (sha1_32(data) == -983669699) {
                break;
            }
        }
        // Candidates -121 to -108 (14); no match leaves -108.
        for (int i = -121; i < -107; i++) {
            data[777] = (byte) i;
            if (sha1_32(data) == -1053704893) {
                break;
            }
        }
        // Candidates 119 to 122 (4); no match leaves 122.
        for (int i = 119; i < 123; i++) {
            data[778] = (byte) i;
            if (sha1_32(data) == -759483724) {
                break;
            }
        }
        // Candidates 38 to 57 (20); no match leaves 57.
        for (int i = 38; i < 58; i++) {
            data[779] = (byte) i;
            if (sha1_32(data) == -1950371418) {
                break;
            }
        }
        // Candidates 122 to 127 (6); no match leaves 127.
        for (int i = 122; i < 128; i++) {
            data[780] = (byte) i;
            if (sha1_32(data) == -1410844794) {
                break;
            }
        }
        // Candidates -46 to -35 (12); no match leaves -35.
        for (int i = -46; i < -34; i++) {
            data[781] = (byte) i;
            if (sha1_32(data) == -1888714934) {
                break;
            }
        }
        // Candidates -29 to -10 (20); no match leaves -10.
        for (int i = -29; i < -9; i++) {
            data[782] = (byte) i;
            if (sha1_32(data) == -1376466810) {
                break;
            }
        }
        // Candidates 13 to 27 (15); no match leaves 27.
        for (int i = 13; i < 28; i++) {
            data[783] = (byte) i;
            if (sha1_32(data) == -1325417005) {
                break;
            }
        }
        // Candidates 21 to 38 (18); no match leaves 38.
        for (int i = 21; i < 39; i++) {
            data[784] = (byte) i;
            if (sha1_32(data) == -1961477064) {
                break;
            }
        }
        // Candidates -116 to -91 (26); no match leaves -91.
        for (int i = -116; i < -90; i++) {
            data[785] = (byte) i;
            if (sha1_32(data) == -1672486609) {
                break;
            }
        }
        // Candidates 105 to 125 (21); no match leaves 125.
        for (int i = 105; i < 126; i++) {
            data[786] = (byte) i;
            if (sha1_32(data) == -378122450) {
                break;
            }
        }
        // Candidates 94 to 101 (8); no match leaves 101.
        for (int i = 94; i < 102; i++) {
            data[787] = (byte) i;
            if (sha1_32(data) == 1068382893) {
                break;
            }
        }
        // Candidates -128 to -101 (28); no match leaves -101.
        for (int i = -128; i < -100; i++) {
            data[788] = (byte) i;
            if (sha1_32(data) == 1329709585) {
                break;
            }
        }
        // Candidates -128 to -111 (18); no match leaves -111.
        for (int i = -128; i < -110; i++) {
            data[789] = (byte) i;
            if (sha1_32(data) == -460832874) {
                break;
            }
        }
        // Candidates 48 to 66 (19); no match leaves 66.
        for (int i = 48; i < 67; i++) {
            data[790] = (byte) i;
            if (sha1_32(data) == -794670809) {
                break;
            }
        }
        // Candidates 102 to 115 (14); no match leaves 115.
        for (int i = 102; i < 116; i++) {
            data[791] = (byte) i;
            if (sha1_32(data) == 1013147679) {
                break;
            }
        }
        // Candidates -115 to -93 (23); no match leaves -93.
        for (int i = -115; i < -92; i++) {
            data[792] = (byte) i;
            if (sha1_32(data) == 554262495) {
                break;
            }
        }
        // Candidates 107 to 127 (21); no match leaves 127.
        for (int i = 107; i < 128; i++) {
            data[793] = (byte) i;
            if (sha1_32(data) == -2012507747) {
                break;
            }
        }
        // Candidates 85 to 87 (3); no match leaves 87.
        for (int i = 85; i < 88; i++) {
            data[794] = (byte) i;
            if (sha1_32(data) == 107486173) {
                break;
            }
        }
        // Candidates -128 to -109 (20); no match leaves -109.
        for (int i = -128; i < -108; i++) {
            data[795] = (byte) i;
            if (sha1_32(data) == 1278228309) {
                break;
            }
        }
        // Candidates 115 to 127 (13); no match leaves 127.
        for (int i = 115; i < 128; i++) {
            data[796] = (byte) i;
            if (sha1_32(data) == -262462677) {
                break;
            }
        }
        // Candidates 115 to 127 (13); no match leaves 127.
        for (int i = 115; i < 128; i++) {
            data[797] = (byte) i;
            if (sha1_32(data) == -1549384959) {
                break;
            }
        }
        // Candidates 56 to 71 (16); no match leaves 71.
        for (int i = 56; i < 72; i++) {
            data[798] = (byte) i;
            if (sha1_32(data) == -128735239) {
                break;
            }
        }
        // Candidates 4 to 25 (22); no match leaves 25.
        for (int i = 4; i < 26; i++) {
            data[799] = (byte) i;
            if (sha1_32(data) == 429981642) {
                break;
            }
        }
        // Candidates 87 to 97 (11); no match leaves 97.
        for (int i = 87; i < 98; i++) {
            data[800] = (byte) i;
            if (sha1_32(data) == 553948692) {
                break;
            }
        }
        // Candidates -109 to -93 (17); no match leaves -93.
        for (int i = -109; i < -92; i++) {
            data[801] = (byte) i;
            if (sha1_32(data) == 1752903687) {
                break;
            }
        }
        // Candidates -23 to -9 (15); no match leaves -9.
        for (int i = -23; i < -8; i++) {
            data[802] = (byte) i;
            if (sha1_32(data) == 1772680064) {
                break;
            }
        }
        // Candidates -62 to -45 (18); no match leaves -45.
        for (int i = -62; i < -44; i++) {
            data[803] = (byte) i;
            if (sha1_32(data) == 1187354373) {
                break;
            }
        }
        // Candidates -48 to -26 (23); no match leaves -26.
        for (int i = -48; i < -25; i++) {
            data[804] = (byte) i;
            if (sha1_32(data) == -367200200) {
                break;
            }
        }
        // Candidates -56 to -38 (19); no match leaves -38.
        for (int i = -56; i < -37; i++) {
            data[805] = (byte) i;
            if (sha1_32(data) == 743359549) {
                break;
            }
        }
        // Candidates -103 to -84 (20); no match leaves -84.
        for (int i = -103; i < -83; i++) {
            data[806] = (byte) i;
            if (sha1_32(data) == -774353068) {
                break;
            }
        }
        // Candidates -128 to -121 (8); no match leaves -121.
        for (int i = -128; i < -120; i++) {
            data[807] = (byte) i;
            if (sha1_32(data) == -1788319918) {
                break;
            }
        }
        // Candidates 90 to 93 (4); no match leaves 93.
        for (int i = 90; i < 94; i++) {
            data[808] = (byte) i;
            if (sha1_32(data) == -2089899621) {
                break;
            }
        }
        // Candidates -5 to 0 (6); no match leaves 0.
        for (int i = -5; i < 1; i++) {
            data[809] = (byte) i;
            if (sha1_32(data) == 471391449) {
                break;
            }
        }
        // Candidates -110 to -100 (11); no match leaves -100.
        for (int i = -110; i < -99; i++) {
            data[810] = (byte) i;
            if (sha1_32(data) == 540147271) {
                break;
            }
        }
        // Candidates 48 to 53 (6); no match leaves 53.
        for (int i = 48; i < 54; i++) {
            data[811] = (byte) i;
            if (sha1_32(data) == -111009171) {
                break;
            }
        }
        // Candidates 56 to 71 (16); no match leaves 71.
        for (int i = 56; i < 72; i++) {
            data[812] = (byte) i;
            if (sha1_32(data) == -255679643) {
                break;
            }
        }
        // Candidates -90 to -71 (20); no match leaves -71.
        for (int i = -90; i < -70; i++) {
            data[813] = (byte) i;
            if (sha1_32(data) == -1516985640) {
                break;
            }
        }
        // Candidates -58 to -38 (21); no match leaves -38.
        for (int i = -58; i < -37; i++) {
            data[814] = (byte) i;
            if (sha1_32(data) == 1255838204) {
                break;
            }
        }
        // Candidates 31 to 44 (14); no match leaves 44.
        for (int i = 31; i < 45; i++) {
            data[815] = (byte) i;
            if (sha1_32(data) == -1865776949) {
                break;
            }
        }
        // Candidates 4 to 9 (6); no match leaves 9.
        for (int i = 4; i < 10; i++) {
            data[816] = (byte) i;
            if (sha1_32(data) == 34959440) {
                break;
            }
        }
        // Candidates 95 to 104 (10); no match leaves 104.
        for (int i = 95; i < 105; i++) {
            data[817] = (byte) i;
            if (sha1_32(data) == 104556488) {
                break;
            }
        }
        // Candidates -68 to -55 (14); no match leaves -55.
        for (int i = -68; i < -54; i++) {
            data[818] = (byte) i;
            if (sha1_32(data) == -1116122060) {
                break;
            }
        }
        // Candidates -10 to 6 (17); no match leaves 6.
        for (int i = -10; i < 7; i++) {
            data[819] = (byte) i;
            if (sha1_32(data) == -1675218332) {
                break;
            }
        }
        // Candidates 71 to 77 (7); no match leaves 77.
        for (int i = 71; i < 78; i++) {
            data[820] = (byte) i;
            if (sha1_32(data) == 22793394) {
                break;
            }
        }
        // Candidates 68 to 85 (18); no match leaves 85.
        for (int i = 68; i < 86; i++) {
            data[821] = (byte) i;
            if (sha1_32(data) == -1300337515) {
                break;
            }
        }
        // Candidates 96 to 114 (19); no match leaves 114.
        for (int i = 96; i < 115; i++) {
            data[822] = (byte) i;
            if (sha1_32(data) == 296448929) {
                break;
            }
        }
        // Candidates -31 to -25 (7); no match leaves -25.
        for (int i = -31; i < -24; i++) {
            data[823] = (byte) i;
            if (sha1_32(data) == -1210901851) {
                break;
            }
        }
        // Candidates -1 to 4 (6); no match leaves 4.
        for (int i = -1; i < 5; i++) {
            data[824] = (byte) i;
            if (sha1_32(data) == 1774545072) {
                break;
            }
        }
        // Candidates 90 to 101 (12); no match leaves 101.
        for (int i = 90; i < 102; i++) {
            data[825] = (byte) i;
            if (sha1_32(data) == 806880146) {
                break;
            }
        }
        // Candidates 72 to 86 (15); no match leaves 86.
        for (int i = 72; i < 87; i++) {
            data[826] = (byte) i;
            if (sha1_32(data) == -1813733848) {
                break;
            }
        }
        // Candidates 50 to 67 (18); no match leaves 67.
        for (int i = 50; i < 68; i++) {
            data[827] = (byte) i;
            if (sha1_32(data) == 208960740) {
                break;
            }
        }
        // Candidates 97 to 124 (28); no match leaves 124.
        for (int i = 97; i < 125; i++) {
            data[828] = (byte) i;
            if (sha1_32(data) == 1204821063) {
                break;
            }
        }
        // Candidates -103 to -89 (15); no match leaves -89.
        for (int i = -103; i < -88; i++) {
            data[829] = (byte) i;
            if (sha1_32(data) == 287847496) {
                break;
            }
        }
        // Candidates -54 to -43 (12); no match leaves -43.
        for (int i = -54; i < -42; i++) {
            data[830] = (byte) i;
            if (sha1_32(data) == -1133402369) {
                break;
            }
        }
        // Candidates 65 to 83 (19); no match leaves 83.
        for (int i = 65; i < 84; i++) {
            data[831] = (byte) i;
            if (sha1_32(data) == -1345484684) {
                break;
            }
        }
        // Candidates -60 to -34 (27); no match leaves -34.
        for (int i = -60; i < -33; i++) {
            data[832] = (byte) i;
            if (sha1_32(data) == -2085011189) {
                break;
            }
        }
        // Candidates 87 to 98 (12); no match leaves 98.
        for (int i = 87; i < 99; i++) {
            data[833] = (byte) i;
            if (sha1_32(data) == 135347223) {
                break;
            }
        }
        // Candidates 76 to 103 (28); no match leaves 103.
        for (int i = 76; i < 104; i++) {
            data[834] = (byte) i;
            if (sha1_32(data) == -649752440) {
                break;
            }
        }
        // Candidates 27 to 52 (26); no match leaves 52.
        for (int i = 27; i < 53; i++) {
            data[835] = (byte) i;
            if (sha1_32(data) == 1200588401) {
                break;
            }
        }
        // Candidates 86 to 97 (12); no match leaves 97.
        for (int i = 86; i < 98; i++) {
            data[836] = (byte) i;
            if (sha1_32(data) == 1113077362) {
                break;
            }
        }
        // Candidates 115 to 126 (12); no match leaves 126.
        for (int i = 115; i < 127; i++) {
            data[837] = (byte) i;
            if (sha1_32(data) == 347351264) {
                break;
            }
        }
        // Candidates 73 to 89 (17); no match leaves 89.
        for (int i = 73; i < 90; i++) {
            data[838] = (byte) i;
            if (sha1_32(data) == 2008090668) {
                break;
            }
        }
        // Candidates 117 to 127 (11); no match leaves 127.
        for (int i = 117; i < 128; i++) {
            data[839] = (byte) i;
            if (sha1_32(data) == 1857635480) {
                break;
            }
        }
        // Candidates 33 to 53 (21); no match leaves 53.
        for (int i = 33; i < 54; i++) {
            data[840] = (byte) i;
            if (sha1_32(data) == 2028782592) {
                break;
            }
        }
        // Candidates 74 to 93 (20); no match leaves 93.
        for (int i = 74; i < 94; i++) {
            data[841] = (byte) i;
            if (sha1_32(data) == -2138699046) {
                break;
            }
        }
        // Candidates -90 to -65 (26); no match leaves -65.
        for (int i = -90; i < -64; i++) {
            data[842] = (byte) i;
            if (sha1_32(data) == 468510823) {
                break;
            }
        }
        // Candidates 52 to 67 (16); no match leaves 67.
        for (int i = 52; i < 68; i++) {
            data[843] = (byte) i;
            if (sha1_32(data) == -411941619) {
                break;
            }
        }
        // Candidates -40 to -29 (12); no match leaves -29.
        for (int i = -40; i < -28; i++) {
            data[844] = (byte) i;
            if (sha1_32(data) == 892486126) {
                break;
            }
        }
        // Candidates -49 to -36 (14); no match leaves -36.
        for (int i = -49; i < -35; i++) {
            data[845] = (byte) i;
            if (sha1_32(data) == 1297816665) {
                break;
            }
        }
        // Candidates -110 to -96 (15); no match leaves -96.
        for (int i = -110; i < -95; i++) {
            data[846] = (byte) i;
            if (sha1_32(data) == -855637258) {
                break;
            }
        }
        // Candidates -24 to 0 (25); no match leaves 0.
        for (int i = -24; i < 1; i++) {
            data[847] = (byte) i;
            if (sha1_32(data) == -504709256) {
                break;
            }
        }
        // Candidates 43 to 49 (7); no match leaves 49.
        for (int i = 43; i < 50; i++) {
            data[848] = (byte) i;
            if (sha1_32(data) == 1243943999) {
                break;
            }
        }
        // Candidates 11 to 14 (4); no match leaves 14.
        for (int i = 11; i < 15; i++) {
            data[849] = (byte) i;
            if (sha1_32(data) == -59532584) {
                break;
            }
        }
        // Candidates -91 to -66 (26); no match leaves -66.
        for (int i = -91; i < -65; i++) {
            data[850] = (byte) i;
            if (sha1_32(data) == -1655794739) {
                break;
            }
        }
        // Candidates 50 to 60 (11); no match leaves 60.
        for (int i = 50; i < 61; i++) {
            data[851] = (byte) i;
            if (sha1_32(data) == -1850210764) {
                break;
            }
        }
        // Candidates 14 to 16 (3); no match leaves 16.
        for (int i = 14; i < 17; i++) {
            data[852] = (byte) i;
            if (sha1_32(data) == -757358274) {
                break;
            }
        }
        // Candidates 51 to 58 (8); no match leaves 58.
        for (int i = 51; i < 59; i++) {
            data[853] = (byte) i;
            if (sha1_32(data) == -736637145) {
                break;
            }
        }
        // Candidates 60 to 86 (27); no match leaves 86.
        for (int i = 60; i < 87; i++) {
            data[854] = (byte) i;
            if (sha1_32(data) == 158258983) {
                break;
            }
        }
        // Candidates 54 to 71 (18); no match leaves 71.
        for (int i = 54; i < 72; i++) {
            data[855] = (byte) i;
            if (sha1_32(data) == 1359768258) {
                break;
            }
        }
        // Candidates 62 to 84 (23); no match leaves 84.
        for (int i = 62; i < 85; i++) {
            data[856] = (byte) i;
            if (sha1_32(data) == 2038539477) {
                break;
            }
        }
        // Candidates 2 to 28 (27); no match leaves 28.
        for (int i = 2; i < 29; i++) {
            data[857] = (byte) i;
            if (sha1_32(data) == -1805542004) {
                break;
            }
        }
        // Candidates -71 to -53 (19); no match leaves -53.
        for (int i = -71; i < -52; i++) {
            data[858] = (byte) i;
            if (sha1_32(data) == 124376026) {
                break;
            }
        }
        // Candidates 35 to 61 (27); no match leaves 61.
        for (int i = 35; i < 62; i++) {
            data[859] = (byte) i;
            if (sha1_32(data) == 1039336935) {
                break;
            }
        }
        // Candidates 49 to 73 (25); no match leaves 73.
        for (int i = 49; i < 74; i++) {
            data[860] = (byte) i;
            if (sha1_32(data) == 1812094945) {
                break;
            }
        }
        // Candidates 9 to 33 (25); no match leaves 33.
        for (int i = 9; i < 34; i++) {
            data[861] = (byte) i;
            if (sha1_32(data) == 1044012516) {
                break;
            }
        }
        // Candidates 86 to 87 (2); no match leaves 87.
        for (int i = 86; i < 88; i++) {
            data[862] = (byte) i;
            if (sha1_32(data) == -183672301) {
                break;
            }
        }
        // Candidates -73 to -53 (21); no match leaves -53.
        for (int i = -73; i < -52; i++) {
            data[863] = (byte) i;
            if (sha1_32(data) == 399953887) {
                break;
            }
        }
        // Candidates -8 to 14 (23); no match leaves 14.
        for (int i = -8; i < 15; i++) {
            data[864] = (byte) i;
            if (sha1_32(data) == -1517737229) {
                break;
            }
        }
        // Candidates 90 to 104 (15); no match leaves 104.
        for (int i = 90; i < 105; i++) {
            data[865] = (byte) i;
            if (sha1_32(data) == 793767163) {
                break;
            }
        }
        // Candidates 53 to 74 (22); no match leaves 74.
        for (int i = 53; i < 75; i++) {
            data[866] = (byte) i;
            if (sha1_32(data) == 353382129) {
                break;
            }
        }
        // Candidates -21 to 4 (26); no match leaves 4.
        for (int i = -21; i < 5; i++) {
            data[867] = (byte) i;
            if (sha1_32(data) == 1418552485) {
                break;
            }
        }
        // Candidates -60 to -36 (25); no match leaves -36.
        for (int i = -60; i < -35; i++) {
            data[868] = (byte) i;
            if (sha1_32(data) == 1902338357) {
                break;
            }
        }
        // Candidates -66 to -50 (17); no match leaves -50.
        for (int i = -66; i < -49; i++) {
            data[869] = (byte) i;
            if (sha1_32(data) == -1364749352) {
                break;
            }
        }
        // Candidates -94 to -83 (12); no match leaves -83.
        for (int i = -94; i < -82; i++) {
            data[870] = (byte) i;
            if (sha1_32(data) == -2044425357) {
                break;
            }
        }
        // Candidates -102 to -83 (20); no match leaves -83.
        for (int i = -102; i < -82; i++) {
            data[871] = (byte) i;
            if (sha1_32(data) == 1439112505) {
                break;
            }
        }
        // Candidates 31 to 46 (16); no match leaves 46.
        for (int i = 31; i < 47; i++) {
            data[872] = (byte) i;
            if (sha1_32(data) == -1739606331) {
                break;
            }
        }
        // Candidates -30 to -10 (21); no match leaves -10.
        for (int i = -30; i < -9; i++) {
            data[873] = (byte) i;
            if (sha1_32(data) == 252356783) {
                break;
            }
        }
        // Candidates -34 to -14 (21); no match leaves -14.
        for (int i = -34; i < -13; i++) {
            data[874] = (byte) i;
            if (sha1_32(data) == 64115545) {
                break;
            }
        }
        // Candidates 41 to 62 (22); no match leaves 62.
        for (int i = 41; i < 63; i++) {
            data[875] = (byte) i;
            if (sha1_32(data) == 57633809) {
                break;
            }
        }
        // Candidates -38 to -23 (16); no match leaves -23.
        for (int i = -38; i < -22; i++) {
            data[876] = (byte) i;
            if (sha1_32(data) == 772060966) {
                break;
            }
        }
        // Candidates 46 to 63 (18); no match leaves 63.
        for (int i = 46; i < 64; i++) {
            data[877] = (byte) i;
            if (sha1_32(data) == -1161883260) {
                break;
            }
        }
        // Candidates 98 to 112 (15); no match leaves 112.
        for (int i = 98; i < 113; i++) {
            data[878] = (byte) i;
            if (sha1_32(data) == -746320667) {
                break;
            }
        }
        // Candidates 104 to 125 (22); no match leaves 125.
        for (int i = 104; i < 126; i++) {
            data[879] = (byte) i;
            if (sha1_32(data) == 1420836951) {
                break;
            }
        }
        // Candidates 16 to 44 (29); no match leaves 44.
        for (int i = 16; i < 45; i++) {
            data[880] = (byte) i;
            if (sha1_32(data) == -856213844) {
                break;
            }
        }
        // Candidates 69 to 77 (9); no match leaves 77.
        for (int i = 69; i < 78; i++) {
            data[881] = (byte) i;
            if (sha1_32(data) == 277390302) {
                break;
            }
        }
        // Candidates 111 to 127 (17); no match leaves 127.
        for (int i = 111; i < 128; i++) {
            data[882] = (byte) i;
            if (sha1_32(data) == 1565309171) {
                break;
            }
        }
        // Candidates -56 to -36 (21); no match leaves -36.
        for (int i = -56; i < -35; i++) {
            data[883] = (byte) i;
            if (sha1_32(data) == -1394885606) {
                break;
            }
        }
        // Candidates 25 to 46 (22); no match leaves 46.
        for (int i = 25; i < 47; i++) {
            data[884] = (byte) i;
            if (sha1_32(data) == 1426498434) {
                break;
            }
        }
        // Candidates 102 to 112 (11); no match leaves 112.
        for (int i = 102; i < 113; i++) {
            data[885] = (byte) i;
            if (sha1_32(data) == -161009849) {
                break;
            }
        }
        // Candidates -4 to 10 (15); no match leaves 10.
        for (int i = -4; i < 11; i++) {
            data[886] = (byte) i;
            if (sha1_32(data) == 1776892342) {
                break;
            }
        }
        // Candidates 102 to 105 (4); no match leaves 105.
        for (int i = 102; i < 106; i++) {
            data[887] = (byte) i;
            if (sha1_32(data) == -1020560780) {
                break;
            }
        }
        // Candidates -85 to -71 (15); no match leaves -71.
        for (int i = -85; i < -70; i++) {
            data[888] = (byte) i;
            if (sha1_32(data) == 10255938) {
                break;
            }
        }
        // Candidates -100 to -98 (3); no match leaves -98.
        for (int i = -100; i < -97; i++) {
            data[889] = (byte) i;
            if (sha1_32(data) == 272342794) {
                break;
            }
        }
        // Candidates -50 to -29 (22); no match leaves -29.
        for (int i = -50; i < -28; i++) {
            data[890] = (byte) i;
            if (sha1_32(data) == 1594666535) {
                break;
            }
        }
        // Candidates 87 to 103 (17); no match leaves 103.
        for (int i = 87; i < 104; i++) {
            data[891] = (byte) i;
            if (sha1_32(data) == -1218489084) {
                break;
            }
        }
        // Candidates -25 to -14 (12); no match leaves -14.
        for (int i = -25; i < -13; i++) {
            data[892] = (byte) i;
            if (sha1_32(data) == 1567238340) {
                break;
            }
        }
        // Candidates -75 to -61 (15); no match leaves -61.
        for (int i = -75; i < -60; i++) {
            data[893] = (byte) i;
            if (sha1_32(data) == 351702350) {
                break;
            }
        }
        // Candidates -68 to -50 (19); no match leaves -50.
        for (int i = -68; i < -49; i++) {
            data[894] = (byte) i;
            if (sha1_32(data) == -1335101680) {
                break;
            }
        }
        // Candidates 10 to 22 (13); no match leaves 22.
        for (int i = 10; i < 23; i++) {
            data[895] = (byte) i;
            if (sha1_32(data) == -1302185009) {
                break;
            }
        }
        // Candidates 72 to 86 (15); no match leaves 86.
        for (int i = 72; i < 87; i++) {
            data[896] = (byte) i;
            if (sha1_32(data) == -1746341753) {
                break;
            }
        }
        // Candidates -77 to -62 (16); no match leaves -62.
        for (int i = -77; i < -61; i++) {
            data[897] = (byte) i;
            if (sha1_32(data) == 1359577457) {
                break;
            }
        }
        // Candidates 76 to 83 (8); no match leaves 83.
        for (int i = 76; i < 84; i++) {
            data[898] = (byte) i;
            if (sha1_32(data) == -179986634) {
                break;
            }
        }
        // Candidates 86 to 90 (5); no match leaves 90.
        for (int i = 86; i < 91; i++) {
            data[899] = (byte) i;
            if (sha1_32(data) == -1882749974) {
                break;
            }
        }
        // Candidates -65 to -52 (14); no match leaves -52.
        for (int i = -65; i < -51; i++) {
            data[900] = (byte) i;
            if (sha1_32(data) == -132905451) {
                break;
            }
        }
        // Candidates -111 to -109 (3); no match leaves -109.
        for (int i = -111; i < -108; i++) {
            data[901] = (byte) i;
            if (sha1_32(data) == -692395892) {
                break;
            }
        }
        // Candidates -19 to -3 (17); no match leaves -3.
        for (int i = -19; i < -2; i++) {
            data[902] = (byte) i;
            if (sha1_32(data) == 1803936677) {
                break;
            }
        }
        // Candidates 93 to 100 (8); no match leaves 100.
        for (int i = 93; i < 101; i++) {
            data[903] = (byte) i;
            if (sha1_32(data) == -26496901) {
                break;
            }
        }
        // Candidates 84 to 107 (24); no match leaves 107.
        for (int i = 84; i < 108; i++) {
            data[904] = (byte) i;
            if (sha1_32(data) == -252566434) {
                break;
            }
        }
        // Candidates 99 to 112 (14); no match leaves 112.
        for (int i = 99; i < 113; i++) {
            data[905] = (byte) i;
            if (sha1_32(data) == -800925218) {
                break;
            }
        }
        // Candidates -15 to 1 (17); no match leaves 1.
        for (int i = -15; i < 2; i++) {
            data[906] = (byte) i;
            if (sha1_32(data) == 625757756) {
                break;
            }
        }
        // Candidates -97 to -80 (18); no match leaves -80.
        for (int i = -97; i < -79; i++) {
            data[907] = (byte) i;
            if (sha1_32(data) == -1876838576) {
                break;
            }
        }
        // Candidates 113 to 121 (9); no match leaves 121.
        for (int i = 113; i < 122; i++) {
            data[908] = (byte) i;
            if (sha1_32(data) == -67449670) {
                break;
            }
        }
        // Candidates 43 to 56 (14); no match leaves 56.
        for (int i = 43; i < 57; i++) {
            data[909] = (byte) i;
            if (sha1_32(data) == -1676755283) {
                break;
            }
        }
        // Candidates -112 to -95 (18); no match leaves -95.
        for (int i = -112; i < -94; i++) {
            data[910] = (byte) i;
            if (sha1_32(data) == 1348036316) {
                break;
            }
        }
        // Candidates -89 to -82 (8); no match leaves -82.
        for (int i = -89; i < -81; i++) {
            data[911] = (byte) i;
            if (sha1_32(data) == -1770464167) {
                break;
            }
        }
        // Candidates -90 to -84 (7); no match leaves -84.
        for (int i = -90; i < -83; i++) {
            data[912] = (byte) i;
            if (sha1_32(data) == -434793230) {
                break;
            }
        }
        // Candidates 27 to 41 (15); no match leaves 41.
        for (int i = 27; i < 42; i++) {
            data[913] = (byte) i;
            if (sha1_32(data) == -643599334) {
                break;
            }
        }
        // Candidates -16 to 3 (20); no match leaves 3.
        for (int i = -16; i < 4; i++) {
            data[914] = (byte) i;
            if (sha1_32(data) == -26802484) {
                break;
            }
        }
        // Candidates -48 to -32 (17); no match leaves -32.
        for (int i = -48; i < -31; i++) {
            data[915] = (byte) i;
            if (sha1_32(data) == -571420536) {
                break;
            }
        }
        for (int i = -9; i < 5; i++) {
            data[916] = (byte) i;
            if (sha1_32(data) == -571420536) {
                break;
            }
        }
        // Candidates -70 to -50 (21); no match leaves -50.
        for (int i = -70; i < -49; i++) {
            data[917] = (byte) i;
            if (sha1_32(data) == 411991792) {
                break;
            }
        }
        // Candidates -70 to -53 (18); no match leaves -53.
        for (int i = -70; i < -52; i++) {
            data[918] = (byte) i;
            if (sha1_32(data) == 913179183) {
                break;
            }
        }
        // Candidates 7 to 20 (14); no match leaves 20.
        for (int i = 7; i < 21; i++) {
            data[919] = (byte) i;
            if (sha1_32(data) == 1295493935) {
                break;
            }
        }
        // Candidates -72 to -67 (6); no match leaves -67.
        for (int i = -72; i < -66; i++) {
            data[920] = (byte) i;
            if (sha1_32(data) == -1127556331) {
                break;
            }
        }
        // Candidates 93 to 109 (17); no match leaves 109.
        for (int i = 93; i < 110; i++) {
            data[921] = (byte) i;
            if (sha1_32(data) == -575682187) {
                break;
            }
        }
        for (int i = -15; i < 2; i++) {
            data[922] = (byte) i;
            if (sha1_32(data) == -575682187) {
                break;
            }
        }
        // Candidates -82 to -56 (27); no match leaves -56.
        for (int i = -82; i < -55; i++) {
            data[923] = (byte) i;
            if (sha1_32(data) == 722199254) {
                break;
            }
        }
        // Candidates 74 to 95 (22); no match leaves 95.
        for (int i = 74; i < 96; i++) {
            data[924] = (byte) i;
            if (sha1_32(data) == 1443200693) {
                break;
            }
        }
        // Candidates 52 to 74 (23); no match leaves 74.
        for (int i = 52; i < 75; i++) {
            data[925] = (byte) i;
            if (sha1_32(data) == 1540807756) {
                break;
            }
        }
        // Candidates 87 to 100 (14); no match leaves 100.
        for (int i = 87; i < 101; i++) {
            data[926] = (byte) i;
            if (sha1_32(data) == 1742220584) {
                break;
            }
        }
        // Candidates -51 to -41 (11); no match leaves -41.
        for (int i = -51; i < -40; i++) {
            data[927] = (byte) i;
            if (sha1_32(data) == -425299615) {
                break;
            }
        }
        // Candidates -99 to -81 (19); no match leaves -81.
        for (int i = -99; i < -80; i++) {
            data[928] = (byte) i;
            if (sha1_32(data) == -1312866704) {
                break;
            }
        }
        // Candidates -128 to -119 (10); no match leaves -119.
        for (int i = -128; i < -118; i++) {
            data[929] = (byte) i;
            if (sha1_32(data) == 1709341984) {
                break;
            }
        }
        // Candidates 57 to 64 (8); no match leaves 64.
        for (int i = 57; i < 65; i++) {
            data[930] = (byte) i;
            if (sha1_32(data) == 1124443917) {
                break;
            }
        }
        // Candidates -15 to 3 (19); no match leaves 3.
        for (int i = -15; i < 4; i++) {
            data[931] = (byte) i;
            if (sha1_32(data) == 1344820970) {
                break;
            }
        }
        // Candidates 74 to 90 (17); no match leaves 90.
        for (int i = 74; i < 91; i++) {
            data[932] = (byte) i;
            if (sha1_32(data) == -304658811) {
                break;
            }
        }
        // Candidates 112 to 125 (14); no match leaves 125.
        for (int i = 112; i < 126; i++) {
            data[933] = (byte) i;
            if (sha1_32(data) == -18469299) {
                break;
            }
        }
        // Candidates -80 to -61 (20); no match leaves -61.
        for (int i = -80; i < -60; i++) {
            data[934] = (byte) i;
            if (sha1_32(data) == -903996822) {
                break;
            }
        }
        // Candidates -12 to -5 (8); no match leaves -5.
        for (int i = -12; i < -4; i++) {
            data[935] = (byte) i;
            if (sha1_32(data) == 43240842) {
                break;
            }
        }
        // Candidates 22 to 33 (12); no match leaves 33.
        for (int i = 22; i < 34; i++) {
            data[936] = (byte) i;
            if (sha1_32(data) == 433953749) {
                break;
            }
        }
        // Candidates 41 to 42 (2); no match leaves 42.
        for (int i = 41; i < 43; i++) {
            data[937] = (byte) i;
            if (sha1_32(data) == -383655290) {
                break;
            }
        }
        // Candidates -111 to -101 (11); no match leaves -101.
        for (int i = -111; i < -100; i++) {
            data[938] = (byte) i;
            if (sha1_32(data) == 1709585806) {
                break;
            }
        }
        // Candidates -73 to -53 (21); no match leaves -53.
        for (int i = -73; i < -52; i++) {
            data[939] = (byte) i;
            if (sha1_32(data) == -1198289417) {
                break;
            }
        }
        // Candidates 107 to 119 (13); no match leaves 119.
        for (int i = 107; i < 120; i++) {
            data[940] = (byte) i;
            if (sha1_32(data) == 225779729) {
                break;
            }
        }
        // Candidates 36 to 63 (28); no match leaves 63.
        for (int i = 36; i < 64; i++) {
            data[941] = (byte) i;
            if (sha1_32(data) == -2000055129) {
                break;
            }
        }
        // Candidates -89 to -73 (17); no match leaves -73.
        for (int i = -89; i < -72; i++) {
            data[942] = (byte) i;
            if (sha1_32(data) == -1713429621) {
                break;
            }
        }
        // Candidates 80 to 83 (4); no match leaves 83.
        for (int i = 80; i < 84; i++) {
            data[943] = (byte) i;
            if (sha1_32(data) == -1963447025) {
                break;
            }
        }
        // Candidates 98 to 106 (9); no match leaves 106.
        for (int i = 98; i < 107; i++) {
            data[944] = (byte) i;
            if (sha1_32(data) == 1531135787) {
                break;
            }
        }
        // Candidates -82 to -67 (16); no match leaves -67.
        for (int i = -82; i < -66; i++) {
            data[945] = (byte) i;
            if (sha1_32(data) == -1894427658) {
                break;
            }
        }
        // Candidates 123 to 127 (5); no match leaves 127.
        for (int i = 123; i < 128; i++) {
            data[946] = (byte) i;
            if (sha1_32(data) == 1909407029) {
                break;
            }
        }
        // Candidates 14 to 29 (16); no match leaves 29.
        for (int i = 14; i < 30; i++) {
            data[947] = (byte) i;
            if (sha1_32(data) == 962185958) {
                break;
            }
        }
        // Candidates -82 to -64 (19); no match leaves -64.
        for (int i = -82; i < -63; i++) {
            data[948] = (byte) i;
            if (sha1_32(data) == 1566448159) {
                break;
            }
        }
        // Candidates 23 to 48 (26); no match leaves 48.
        for (int i = 23; i < 49; i++) {
            data[949] = (byte) i;
            if (sha1_32(data) == -356603938) {
                break;
            }
        }
        // Candidates 42 to 58 (17); no match leaves 58.
        for (int i = 42; i < 59; i++) {
            data[950] = (byte) i;
            if (sha1_32(data) == 1936625596) {
                break;
            }
        }
        // Candidates 19 to 29 (11); no match leaves 29.
        for (int i = 19; i < 30; i++) {
            data[951] = (byte) i;
            if (sha1_32(data) == -755293637) {
                break;
            }
        }
        // Candidates -124 to -103 (22); no match leaves -103.
        for (int i = -124; i < -102; i++) {
            data[952] = (byte) i;
            if (sha1_32(data) == -1971748060) {
                break;
            }
        }
        // Candidates -126 to -110 (17); no match leaves -110.
        for (int i = -126; i < -109; i++) {
            data[953] = (byte) i;
            if (sha1_32(data) == 894093814) {
                break;
            }
        }
        // Candidates 75 to 85 (11); no match leaves 85.
        for (int i = 75; i < 86; i++) {
            data[954] = (byte) i;
            if (sha1_32(data) == -991826105) {
                break;
            }
        }
        // Candidates 71 to 80 (10); no match leaves 80.
        for (int i = 71; i < 81; i++) {
            data[955] = (byte) i;
            if (sha1_32(data) == -2029115141) {
                break;
            }
        }
        // Candidates 19 to 26 (8); no match leaves 26.
        for (int i = 19; i < 27; i++) {
            data[956] = (byte) i;
            if (sha1_32(data) == -830595036) {
                break;
            }
        }
        // Candidates -7 to 0 (8); no match leaves 0.
        for (int i = -7; i < 1; i++) {
            data[957] = (byte) i;
            if (sha1_32(data) == -1203533728) {
                break;
            }
        }
        // Candidates 5 to 26 (22); no match leaves 26.
        for (int i = 5; i < 27; i++) {
            data[958] = (byte) i;
            if (sha1_32(data) == 101077745) {
                break;
            }
        }
        // Candidates -126 to -108 (19); no match leaves -108.
        for (int i = -126; i < -107; i++) {
            data[959] = (byte) i;
            if (sha1_32(data) == -1871648228) {
                break;
            }
        }
        // Candidates -49 to -43 (7); no match leaves -43.
        for (int i = -49; i < -42; i++) {
            data[960] = (byte) i;
            if (sha1_32(data) == -1520379948) {
                break;
            }
        }
        // Candidates -102 to -88 (15); no match leaves -88.
        for (int i = -102; i < -87; i++) {
            data[961] = (byte) i;
            if (sha1_32(data) == 515053177) {
                break;
            }
        }
        // Candidates 87 to 102 (16); no match leaves 102.
        for (int i = 87; i < 103; i++) {
            data[962] = (byte) i;
            if (sha1_32(data) == -1303887928) {
                break;
            }
        }
        // Candidates -51 to -36 (16); no match leaves -36.
        for (int i = -51; i < -35; i++) {
            data[963] = (byte) i;
            if (sha1_32(data) == -1422434605) {
                break;
            }
        }
        // Candidates -21 to 1 (23); no match leaves 1.
        for (int i = -21; i < 2; i++) {
            data[964] = (byte) i;
            if (sha1_32(data) == 244079908) {
                break;
            }
        }
        // Candidates 115 to 126 (12); no match leaves 126.
        for (int i = 115; i < 127; i++) {
            data[965] = (byte) i;
            if (sha1_32(data) == 710142388) {
                break;
            }
        }
        // Candidates 8 to 15 (8); no match leaves 15.
        for (int i = 8; i < 16; i++) {
            data[966] = (byte) i;
            if (sha1_32(data) == -325553792) {
                break;
            }
        }
        // Candidates 81 to 96 (16); no match leaves 96.
        for (int i = 81; i < 97; i++) {
            data[967] = (byte) i;
            if (sha1_32(data) == -1153279892) {
                break;
            }
        }
        // Candidates 70 to 78 (9); no match leaves 78.
        for (int i = 70; i < 79; i++) {
            data[968] = (byte) i;
            if (sha1_32(data) == 333288426) {
                break;
            }
        }
        // Candidates 89 to 110 (22); no match leaves 110.
        for (int i = 89; i < 111; i++) {
            data[969] = (byte) i;
            if (sha1_32(data) == -842675382) {
                break;
            }
        }
        // Candidates -32 to -8 (25); no match leaves -8.
        for (int i = -32; i < -7; i++) {
            data[970] = (byte) i;
            if (sha1_32(data) == 1555482962) {
                break;
            }
        }
        // Candidates -32 to -27 (6); no match leaves -27.
        for (int i = -32; i < -26; i++) {
            data[971] = (byte) i;
            if (sha1_32(data) == -1687118172) {
                break;
            }
        }
        // Candidates -61 to -47 (15); no match leaves -47.
        for (int i = -61; i < -46; i++) {
            data[972] = (byte) i;
            if (sha1_32(data) == 206403874) {
                break;
            }
        }
        // Candidates 81 to 106 (26); no match leaves 106.
        for (int i = 81; i < 107; i++) {
            data[973] = (byte) i;
            if (sha1_32(data) == 1871405054) {
                break;
            }
        }
        // Candidates -67 to -53 (15); no match leaves -53.
        for (int i = -67; i < -52; i++) {
            data[974] = (byte) i;
            if (sha1_32(data) == 873440287) {
                break;
            }
        }
        // Candidates -56 to -36 (21); no match leaves -36.
        for (int i = -56; i < -35; i++) {
            data[975] = (byte) i;
            if (sha1_32(data) == -1748311490) {
                break;
            }
        }
        // Candidates 71 to 94 (24); no match leaves 94.
        for (int i = 71; i < 95; i++) {
            data[976] = (byte) i;
            if (sha1_32(data) == 1833252996) {
                break;
            }
        }
        // Candidates -4 to 16 (21); no match leaves 16.
        for (int i = -4; i < 17; i++) {
            data[977] = (byte) i;
            if (sha1_32(data) == -1121935852) {
                break;
            }
        }
        // Candidates -44 to -29 (16); no match leaves -29.
        for (int i = -44; i < -28; i++) {
            data[978] = (byte) i;
            if (sha1_32(data) == -1091432993) {
                break;
            }
        }
        // Candidates -128 to -121 (8); no match leaves -121.
        for (int i = -128; i < -120; i++) {
            data[979] = (byte) i;
            if (sha1_32(data) == 404332537) {
                break;
            }
        }
        // Candidates -74 to -59 (16); no match leaves -59.
        for (int i = -74; i < -58; i++) {
            data[980] = (byte) i;
            if (sha1_32(data) == 607650297) {
                break;
            }
        }
        // Candidates -128 to -127 (2); no match leaves -127.
        for (int i = -128; i < -126; i++) {
            data[981] = (byte) i;
            if (sha1_32(data) == -707015724) {
                break;
            }
        }
        // Candidates -104 to -82 (23); no match leaves -82.
        for (int i = -104; i < -81; i++) {
            data[982] = (byte) i;
            if (sha1_32(data) == -858165676) {
                break;
            }
        }
        // Candidates 45 to 69 (25); no match leaves 69.
        for (int i = 45; i < 70; i++) {
            data[983] = (byte) i;
            if (sha1_32(data) == 574495497) {
                break;
            }
        }
        // Candidates 20 to 31 (12); no match leaves 31.
        for (int i = 20; i < 32; i++) {
            data[984] = (byte) i;
            if (sha1_32(data) == -864689660) {
                break;
            }
        }
        // Candidates 88 to 100 (13); no match leaves 100.
        for (int i = 88; i < 101; i++) {
            data[985] = (byte) i;
            if (sha1_32(data) == -1646369535) {
                break;
            }
        }
        // Candidates -2 to 13 (16); no match leaves 13.
        for (int i = -2; i < 14; i++) {
            data[986] = (byte) i;
            if (sha1_32(data) == -737725822) {
                break;
            }
        }
        // Candidates 10 to 28 (19); no match leaves 28.
        for (int i = 10; i < 29; i++) {
            data[987] = (byte) i;
            if (sha1_32(data) == 1829069363) {
                break;
            }
        }
        // Candidates -18 to 2 (21); no match leaves 2.
        for (int i = -18; i < 3; i++) {
            data[988] = (byte) i;
            if (sha1_32(data) == -370422105) {
                break;
            }
        }
        // Candidates 100 to 118 (19); no match leaves 118.
        for (int i = 100; i < 119; i++) {
            data[989] = (byte) i;
            if (sha1_32(data) == -76981116) {
                break;
            }
        }
        // Candidates 69 to 72 (4); no match leaves 72.
        for (int i = 69; i < 73; i++) {
            data[990] = (byte) i;
            if (sha1_32(data) == 2064743449) {
                break;
            }
        }
        // Candidates 109 to 122 (14); no match leaves 122.
        for (int i = 109; i < 123; i++) {
            data[991] = (byte) i;
            if (sha1_32(data) == -1227895263) {
                break;
            }
        }
        // Candidates 62 to 71 (10); no match leaves 71.
        for (int i = 62; i < 72; i++) {
            data[992] = (byte) i;
            if (sha1_32(data) == -1068323154) {
                break;
            }
        }
        // Candidates 55 to 68 (14); no match leaves 68.
        for (int i = 55; i < 69; i++) {
            data[993] = (byte) i;
            if (sha1_32(data) == -8898412) {
                break;
            }
        }
        // Candidates -94 to -80 (15); no match leaves -80.
        for (int i = -94; i < -79; i++) {
            data[994] = (byte) i;
            if (sha1_32(data) == 1545406473) {
                break;
            }
        }
        // Candidates 58 to 83 (26); no match leaves 83.
        for (int i = 58; i < 84; i++) {
            data[995] = (byte) i;
            if (sha1_32(data) == 1645968565) {
                break;
            }
        }
        // Candidates -112 to -99 (14); no match leaves -99.
        for (int i = -112; i < -98; i++) {
            data[996] = (byte) i;
            if (sha1_32(data) == 1178173702) {
                break;
            }
        }
        // Candidates -128 to -124 (5); no match leaves -124.
        for (int i = -128; i < -123; i++) {
            data[997] = (byte) i;
            if (sha1_32(data) == 1116246016) {
                break;
            }
        }
        // Candidates -85 to -68 (18); no match leaves -68.
        for (int i = -85; i < -67; i++) {
            data[998] = (byte) i;
            if (sha1_32(data) == -1760160471) {
                break;
            }
        }
        // Candidates -56 to -31 (26); no match leaves -31.
        for (int i = -56; i < -30; i++) {
            data[999] = (byte) i;
            if (sha1_32(data) == -840927695) {
                break;
            }
        }
        // Candidates 95 to 99 (5); no match leaves 99.
        for (int i = 95; i < 100; i++) {
            data[1000] = (byte) i;
            if (sha1_32(data) == -1077811532) {
                break;
            }
        }
        // Candidates 46 to 73 (28); no match leaves 73.
        for (int i = 46; i < 74; i++) {
            data[1001] = (byte) i;
            if (sha1_32(data) == 1364484982) {
                break;
            }
        }
        // Candidates 2 to 26 (25); no match leaves 26.
        for (int i = 2; i < 27; i++) {
            data[1002] = (byte) i;
            if (sha1_32(data) == -179246513) {
                break;
            }
        }
        // Candidates -126 to -114 (13); no match leaves -114.
        for (int i = -126; i < -113; i++) {
            data[1003] = (byte) i;
            if (sha1_32(data) == -1172524943) {
                break;
            }
        }
        // Candidates -56 to -48 (9); no match leaves -48.
        for (int i = -56; i < -47; i++) {
            data[1004] = (byte) i;
            if (sha1_32(data) == -619039926) {
                break;
            }
        }
        // Candidates -67 to -62 (6); no match leaves -62.
        for (int i = -67; i < -61; i++) {
            data[1005] = (byte) i;
            if (sha1_32(data) == 1706113738) {
                break;
            }
        }
        // Candidates 86 to 113 (28); no match leaves 113.
        for (int i = 86; i < 114; i++) {
            data[1006] = (byte) i;
            if (sha1_32(data) == 625617680) {
                break;
            }
        }
        // Candidates 86 to 100 (15); no match leaves 100.
        for (int i = 86; i < 101; i++) {
            data[1007] = (byte) i;
            if (sha1_32(data) == -1170339632) {
                break;
            }
        }
        // Candidates 51 to 62 (12); no match leaves 62.
        for (int i = 51; i < 63; i++) {
            data[1008] = (byte) i;
            if (sha1_32(data) == 165919391) {
                break;
            }
        }
        // Candidates -108 to -95 (14); no match leaves -95.
        for (int i = -108; i < -94; i++) {
            data[1009] = (byte) i;
            if (sha1_32(data) == 757239689) {
                break;
            }
        }
        // Candidates -37 to -20 (18); no match leaves -20.
        for (int i = -37; i < -19; i++) {
            data[1010] = (byte) i;
            if (sha1_32(data) == -1493794908) {
                break;
            }
        }
        // Candidates 39 to 54 (16); no match leaves 54.
        for (int i = 39; i < 55; i++) {
            data[1011] = (byte) i;
            if (sha1_32(data) == 1432775076) {
                break;
            }
        }
        // Candidates -128 to -114 (15); no match leaves -114.
        for (int i = -128; i < -113; i++) {
            data[1012] = (byte) i;
            if (sha1_32(data) == -322850069) {
                break;
            }
        }
        // Candidates 46 to 61 (16); no match leaves 61.
        for (int i = 46; i < 62; i++) {
            data[1013] = (byte) i;
            if (sha1_32(data) == -640892421) {
                break;
            }
        }
        // Candidates 77 to 94 (18); no match leaves 94.
        for (int i = 77; i < 95; i++) {
            data[1014] = (byte) i;
            if (sha1_32(data) == -578166088) {
                break;
            }
        }
        // Candidates -99 to -81 (19); no match leaves -81.
        for (int i = -99; i < -80; i++) {
            data[1015] = (byte) i;
            if (sha1_32(data) == -2094420947) {
                break;
            }
        }
        // Candidates 78 to 89 (12); no match leaves 89.
        for (int i = 78; i < 90; i++) {
            data[1016] = (byte) i;
            if (sha1_32(data) == -2011024854) {
                break;
            }
        }
        // Candidates 23 to 28 (6); no match leaves 28.
        for (int i = 23; i < 29; i++) {
            data[1017] = (byte) i;
            if (sha1_32(data) == 1929988846) {
                break;
            }
        }
        // Candidates 81 to 97 (17); no match leaves 97.
        for (int i = 81; i < 98; i++) {
            data[1018] = (byte) i;
            if (sha1_32(data) == -638773049) {
                break;
            }
        }
        // Candidates -74 to -67 (8); no match leaves -67.
        for (int i = -74; i < -66; i++) {
            data[1019] = (byte) i;
            if (sha1_32(data) == 1810900008) {
                break;
            }
        }
        // Candidates -34 to -12 (23); no match leaves -12.
        for (int i = -34; i < -11; i++) {
            data[1020] = (byte) i;
            if (sha1_32(data) == -764136582) {
                break;
            }
        }
        // Candidates 66 to 72 (7); no match leaves 72.
        for (int i = 66; i < 73; i++) {
            data[1021] = (byte) i;
            if (sha1_32(data) == -1433939284) {
                break;
            }
        }
        // Candidates 32 to 46 (15); no match leaves 46.
        for (int i = 32; i < 47; i++) {
            data[1022] = (byte) i;
            if (sha1_32(data) == 18010744) {
                break;
            }
        }
        // Candidates 7 to 18 (12); no match leaves 18.
        for (int i = 7; i < 19; i++) {
            data[1023] = (byte) i;
            if (sha1_32(data) == -180451234) {
                break;
            }
        }
        // Candidates -96 to -93 (4); no match leaves -93.
        for (int i = -96; i < -92; i++) {
            data[1024] = (byte) i;
            if (sha1_32(data) == 778428541) {
                break;
            }
        }
        // Candidates -92 to -86 (7); no match leaves -86.
        for (int i = -92; i < -85; i++) {
            data[1025] = (byte) i;
            if (sha1_32(data) == 35575152) {
                break;
            }
        }
        // Candidates -83 to -72 (12); no match leaves -72.
        for (int i = -83; i < -71; i++) {
            data[1026] = (byte) i;
            if (sha1_32(data) == 255961750) {
                break;
            }
        }
        // Candidates 13 to 23 (11); no match leaves 23.
        for (int i = 13; i < 24; i++) {
            data[1027] = (byte) i;
            if (sha1_32(data) == -730207408) {
                break;
            }
        }
        // Candidates -110 to -100 (11); no match leaves -100.
        for (int i = -110; i < -99; i++) {
            data[1028] = (byte) i;
            if (sha1_32(data) == -2032605420) {
                break;
            }
        }
        // Candidates 95 to 114 (20); no match leaves 114.
        for (int i = 95; i < 115; i++) {
            data[1029] = (byte) i;
            if (sha1_32(data) == -1376174883) {
                break;
            }
        }
        // Candidates -1 to 21 (23); no match leaves 21.
        for (int i = -1; i < 22; i++) {
            data[1030] = (byte) i;
            if (sha1_32(data) == -1797316718) {
                break;
            }
        }
        // Candidates -17 to 7 (25); no match leaves 7.
        for (int i = -17; i < 8; i++) {
            data[1031] = (byte) i;
            if (sha1_32(data) == 1868816247) {
                break;
            }
        }
        // Candidates -6 to 9 (16); no match leaves 9.
        for (int i = -6; i < 10; i++) {
            data[1032] = (byte) i;
            if (sha1_32(data) == 1713996035) {
                break;
            }
        }
        // Candidates 56 to 72 (17); no match leaves 72.
        for (int i = 56; i < 73; i++) {
            data[1033] = (byte) i;
            if (sha1_32(data) == -2006193159) {
                break;
            }
        }
        // Candidates -6 to 10 (17); no match leaves 10.
        for (int i = -6; i < 11; i++) {
            data[1034] = (byte) i;
            if (sha1_32(data) == 1079310405) {
                break;
            }
        }
        // Candidates -45 to -41 (5); no match leaves -41.
        for (int i = -45; i < -40; i++) {
            data[1035] = (byte) i;
            if (sha1_32(data) == -1948734066) {
                break;
            }
        }
        // Candidates 35 to 42 (8); no match leaves 42.
        for (int i = 35; i < 43; i++) {
            data[1036] = (byte) i;
            if (sha1_32(data) == 122450954) {
                break;
            }
        }
        // Candidates -114 to -105 (10); no match leaves -105.
        for (int i = -114; i < -104; i++) {
            data[1037] = (byte) i;
            if (sha1_32(data) == 352440192) {
                break;
            }
        }
        // Candidates -95 to -83 (13); no match leaves -83.
        for (int i = -95; i < -82; i++) {
            data[1038] = (byte) i;
            if (sha1_32(data) == 1894602816) {
                break;
            }
        }
        // Candidates 45 to 60 (16); no match leaves 60.
        for (int i = 45; i < 61; i++) {
            data[1039] = (byte) i;
            if (sha1_32(data) == -2057901653) {
                break;
            }
        }
        // Candidates 99 to 108 (10); no match leaves 108.
        for (int i = 99; i < 109; i++) {
            data[1040] = (byte) i;
            if (sha1_32(data) == 2111281089) {
                break;
            }
        }
        // Candidates 92 to 111 (20); no match leaves 111.
        for (int i = 92; i < 112; i++) {
            data[1041] = (byte) i;
            if (sha1_32(data) == -620560475) {
                break;
            }
        }
        // Candidates -51 to -35 (17); no match leaves -35.
        for (int i = -51; i < -34; i++) {
            data[1042] = (byte) i;
            if (sha1_32(data) == -2082807247) {
                break;
            }
        }
        // Candidates 5 to 18 (14); no match leaves 18.
        for (int i = 5; i < 19; i++) {
            data[1043] = (byte) i;
            if (sha1_32(data) == -636083963) {
                break;
            }
        }
        // Candidates -26 to -11 (16); no match leaves -11.
        for (int i = -26; i < -10; i++) {
            data[1044] = (byte) i;
            if (sha1_32(data) == 555883488) {
                break;
            }
        }
        // Candidates -102 to -95 (8); no match leaves -95.
        for (int i = -102; i < -94; i++) {
            data[1045] = (byte) i;
            if (sha1_32(data) == 111432280) {
                break;
            }
        }
        // Candidates -126 to -116 (11); no match leaves -116.
        for (int i = -126; i < -115; i++) {
            data[1046] = (byte) i;
            if (sha1_32(data) == 1799837833) {
                break;
            }
        }
        // Candidates -77 to -55 (23); no match leaves -55.
        for (int i = -77; i < -54; i++) {
            data[1047] = (byte) i;
            if (sha1_32(data) == -1437726034) {
                break;
            }
        }
        // Candidates -121 to -110 (12); no match leaves -110.
        for (int i = -121; i < -109; i++) {
            data[1048] = (byte) i;
            if (sha1_32(data) == -160235965) {
                break;
            }
        }
        // Candidates -37 to -27 (11); no match leaves -27.
        for (int i = -37; i < -26; i++) {
            data[1049] = (byte) i;
            if (sha1_32(data) == -1815462443) {
                break;
            }
        }
        // Candidates 92 to 103 (12); no match leaves 103.
        for (int i = 92; i < 104; i++) {
            data[1050] = (byte) i;
            if (sha1_32(data) == 1260889299) {
                break;
            }
        }
        // Candidates -42 to -16 (27); no match leaves -16.
        for (int i = -42; i < -15; i++) {
            data[1051] = (byte) i;
            if (sha1_32(data) == -202297152) {
                break;
            }
        }
        // Candidates 47 to 58 (12); no match leaves 58.
        for (int i = 47; i < 59; i++) {
            data[1052] = (byte) i;
            if (sha1_32(data) == 201332917) {
                break;
            }
        }
        // Candidates -100 to -83 (18); no match leaves -83.
        for (int i = -100; i < -82; i++) {
            data[1053] = (byte) i;
            if (sha1_32(data) == -569751178) {
                break;
            }
        }
        // Candidates 108 to 127 (20); no match leaves 127.
        for (int i = 108; i < 128; i++) {
            data[1054] = (byte) i;
            if (sha1_32(data) == -23779641) {
                break;
            }
        }
        // Candidates 40 to 57 (18); no match leaves 57.
        for (int i = 40; i < 58; i++) {
            data[1055] = (byte) i;
            if (sha1_32(data) == 1375942394) {
                break;
            }
        }
        // Candidates 9 to 17 (9); no match leaves 17.
        for (int i = 9; i < 18; i++) {
            data[1056] = (byte) i;
            if (sha1_32(data) == -417331591) {
                break;
            }
        }
        // Candidates 25 to 43 (19); no match leaves 43.
        for (int i = 25; i < 44; i++) {
            data[1057] = (byte) i;
            if (sha1_32(data) == 1152007936) {
                break;
            }
        }
        // Candidates -71 to -64 (8); no match leaves -64.
        for (int i = -71; i < -63; i++) {
            data[1058] = (byte) i;
            if (sha1_32(data) == -316428406) {
                break;
            }
        }
        // Candidates -33 to -12 (22); no match leaves -12.
        for (int i = -33; i < -11; i++) {
            data[1059] = (byte) i;
            if (sha1_32(data) == -1694737967) {
                break;
            }
        }
        // Candidates 119 to 126 (8); no match leaves 126.
        for (int i = 119; i < 127; i++) {
            data[1060] = (byte) i;
            if (sha1_32(data) == -1406982522) {
                break;
            }
        }
        // Candidates -8 to 8 (17); no match leaves 8.
        for (int i = -8; i < 9; i++) {
            data[1061] = (byte) i;
            if (sha1_32(data) == -386778971) {
                break;
            }
        }
        // Candidates -40 to -26 (15); no match leaves -26.
        for (int i = -40; i < -25; i++) {
            data[1062] = (byte) i;
            if (sha1_32(data) == -1257593266) {
                break;
            }
        }
        // Candidates -77 to -65 (13); no match leaves -65.
        for (int i = -77; i < -64; i++) {
            data[1063] = (byte) i;
            if (sha1_32(data) == -1970323512) {
                break;
            }
        }
        // Candidates -87 to -78 (10); no match leaves -78.
        for (int i = -87; i < -77; i++) {
            data[1064] = (byte) i;
            if (sha1_32(data) == -96702562) {
                break;
            }
        }
        // Candidates 58 to 71 (14); no match leaves 71.
        for (int i = 58; i < 72; i++) {
            data[1065] = (byte) i;
            if (sha1_32(data) == 854199815) {
                break;
            }
        }
        // Candidates -95 to -82 (14); no match leaves -82.
        for (int i = -95; i < -81; i++) {
            data[1066] = (byte) i;
            if (sha1_32(data) == -1553461463) {
                break;
            }
        }
        // Candidates 103 to 111 (9); no match leaves 111.
        for (int i = 103; i < 112; i++) {
            data[1067] = (byte) i;
            if (sha1_32(data) == -431076978) {
                break;
            }
        }
        // Candidates -128 to -112 (17); no match leaves -112.
        for (int i = -128; i < -111; i++) {
            data[1068] = (byte) i;
            if (sha1_32(data) == -1216332240) {
                break;
            }
        }
        // Candidates -107 to -94 (14); no match leaves -94.
        for (int i = -107; i < -93; i++) {
            data[1069] = (byte) i;
            if (sha1_32(data) == -1525980613) {
                break;
            }
        }
        // Candidates 5 to 29 (25); no match leaves 29.
        for (int i = 5; i < 30; i++) {
            data[1070] = (byte) i;
            if (sha1_32(data) == -1643288387) {
                break;
            }
        }
        // Candidates -68 to -58 (11); no match leaves -58.
        for (int i = -68; i < -57; i++) {
            data[1071] = (byte) i;
            if (sha1_32(data) == -1193978506) {
                break;
            }
        }
        // Candidates -112 to -100 (13); no match leaves -100.
        for (int i = -112; i < -99; i++) {
            data[1072] = (byte) i;
            if (sha1_32(data) == 1560762111) {
                break;
            }
        }
        // Candidates -123 to -109 (15); no match leaves -109.
        for (int i = -123; i < -108; i++) {
            data[1073] = (byte) i;
            if (sha1_32(data) == -1380602009) {
                break;
            }
        }
        // Candidates 113 to 120 (8); no match leaves 120.
        for (int i = 113; i < 121; i++) {
            data[1074] = (byte) i;
            if (sha1_32(data) == 2020783958) {
                break;
            }
        }
        // Candidates 28 to 41 (14); no match leaves 41.
        for (int i = 28; i < 42; i++) {
            data[1075] = (byte) i;
            if (sha1_32(data) == -1015380897) {
                break;
            }
        }
        // Candidates -17 to -10 (8); no match leaves -10.
        for (int i = -17; i < -9; i++) {
            data[1076] = (byte) i;
            if (sha1_32(data) == 1165316332) {
                break;
            }
        }
        // Candidates 66 to 77 (12); no match leaves 77.
        for (int i = 66; i < 78; i++) {
            data[1077] = (byte) i;
            if (sha1_32(data) == -1556077887) {
                break;
            }
        }
        // Candidates 38 to 46 (9); no match leaves 46.
        for (int i = 38; i < 47; i++) {
            data[1078] = (byte) i;
            if (sha1_32(data) == -1112271301) {
                break;
            }
        }
        // Candidates 13 to 31 (19); no match leaves 31.
        for (int i = 13; i < 32; i++) {
            data[1079] = (byte) i;
            if (sha1_32(data) == 1180071853) {
                break;
            }
        }
        // Candidates 119 to 127 (9); no match leaves 127.
        for (int i = 119; i < 128; i++) {
            data[1080] = (byte) i;
            if (sha1_32(data) == -23640490) {
                break;
            }
        }
        // Candidates -101 to -89 (13); no match leaves -89.
        for (int i = -101; i < -88; i++) {
            data[1081] = (byte) i;
            if (sha1_32(data) == 1789166625) {
                break;
            }
        }
        // Candidates 35 to 57 (23); no match leaves 57.
        for (int i = 35; i < 58; i++) {
            data[1082] = (byte) i;
            if (sha1_32(data) == -1821840840) {
                break;
            }
        }
        // Candidates -27 to -10 (18); no match leaves -10.
        for (int i = -27; i < -9; i++) {
            data[1083] = (byte) i;
            if (sha1_32(data) == 484323207) {
                break;
            }
        }
        // Candidates -104 to -96 (9); no match leaves -96.
        for (int i = -104; i < -95; i++) {
            data[1084] = (byte) i;
            if (sha1_32(data) == 1156014545) {
                break;
            }
        }
        // Candidates -111 to -103 (9); no match leaves -103.
        for (int i = -111; i < -102; i++) {
            data[1085] = (byte) i;
            if (sha1_32(data) == -1876423781) {
                break;
            }
        }
        // Candidates 117 to 127 (11); no match leaves 127.
        for (int i = 117; i < 128; i++) {
            data[1086] = (byte) i;
            if (sha1_32(data) == 2134523910) {
                break;
            }
        }
        // Candidates -66 to -39 (28); no match leaves -39.
        for (int i = -66; i < -38; i++) {
            data[1087] = (byte) i;
            if (sha1_32(data) == 1723525089) {
                break;
            }
        }
        // Candidates 33 to 44 (12); no match leaves 44.
        for (int i = 33; i < 45; i++) {
            data[1088] = (byte) i;
            if (sha1_32(data) == 1302128511) {
                break;
            }
        }
        // Candidates -128 to -124 (5); no match leaves -124.
        for (int i = -128; i < -123; i++) {
            data[1089] = (byte) i;
            if (sha1_32(data) == 693713510) {
                break;
            }
        }
        // Candidates 53 to 65 (13); no match leaves 65.
        for (int i = 53; i < 66; i++) {
            data[1090] = (byte) i;
            if (sha1_32(data) == 2097832152) {
                break;
            }
        }
        // Candidates -79 to -65 (15); no match leaves -65.
        for (int i = -79; i < -64; i++) {
            data[1091] = (byte) i;
            if (sha1_32(data) == 1393079947) {
                break;
            }
        }
        // Candidates -26 to -16 (11); no match leaves -16.
        for (int i = -26; i < -15; i++) {
            data[1092] = (byte) i;
            if (sha1_32(data) == 1033388819) {
                break;
            }
        }
        // Candidates -68 to -44 (25); no match leaves -44.
        for (int i = -68; i < -43; i++) {
            data[1093] = (byte) i;
            if (sha1_32(data) == -555717416) {
                break;
            }
        }
        // Candidates -121 to -106 (16); no match leaves -106.
        for (int i = -121; i < -105; i++) {
            data[1094] = (byte) i;
            if (sha1_32(data) == -607195094) {
                break;
            }
        }
        // Candidates 29 to 58 (30); no match leaves 58.
        for (int i = 29; i < 59; i++) {
            data[1095] = (byte) i;
            if (sha1_32(data) == 676737592) {
                break;
            }
        }
        // Candidates -94 to -91 (4); no match leaves -91.
        for (int i = -94; i < -90; i++) {
            data[1096] = (byte) i;
            if (sha1_32(data) == 1851456812) {
                break;
            }
        }
        // Candidates 108 to 122 (15); no match leaves 122.
        for (int i = 108; i < 123; i++) {
            data[1097] = (byte) i;
            if (sha1_32(data) == -173954654) {
                break;
            }
        }
        // Candidates 79 to 92 (14); no match leaves 92.
        for (int i = 79; i < 93; i++) {
            data[1098] = (byte) i;
            if (sha1_32(data) == -935719527) {
                break;
            }
        }
        // Candidates -90 to -82 (9); no match leaves -82.
        for (int i = -90; i < -81; i++) {
            data[1099] = (byte) i;
            if (sha1_32(data) == 2128254377) {
                break;
            }
        }
        // Candidates 59 to 60 (2); no match leaves 60.
        for (int i = 59; i < 61; i++) {
            data[1100] = (byte) i;
            if (sha1_32(data) == 1043339501) {
                break;
            }
        }
        // Candidates 96 to 101 (6); no match leaves 101.
        for (int i = 96; i < 102; i++) {
            data[1101] = (byte) i;
            if (sha1_32(data) == 1938956717) {
                break;
            }
        }
        // Candidates -63 to -42 (22); no match leaves -42.
        for (int i = -63; i < -41; i++) {
            data[1102] = (byte) i;
            if (sha1_32(data) == 1831858693) {
                break;
            }
        }
        // Candidates -75 to -59 (17); no match leaves -59.
        for (int i = -75; i < -58; i++) {
            data[1103] = (byte) i;
            if (sha1_32(data) == -758181339) {
                break;
            }
        }
        // Candidates 88 to 95 (8); no match leaves 95.
        for (int i = 88; i < 96; i++) {
            data[1104] = (byte) i;
            if (sha1_32(data) == 421445261) {
                break;
            }
        }
        // Candidates -126 to -115 (12); no match leaves -115.
        for (int i = -126; i < -114; i++) {
            data[1105] = (byte) i;
            if (sha1_32(data) == 1708780348) {
                break;
            }
        }
        // Candidates -58 to -40 (19); no match leaves -40.
        for (int i = -58; i < -39; i++) {
            data[1106] = (byte) i;
            if (sha1_32(data) == -1328604611) {
                break;
            }
        }
        // Candidates -66 to -54 (13); no match leaves -54.
        for (int i = -66; i < -53; i++) {
            data[1107] = (byte) i;
            if (sha1_32(data) == -127508858) {
                break;
            }
        }
        // Candidates 56 to 75 (20); no match leaves 75.
        for (int i = 56; i < 76; i++) {
            data[1108] = (byte) i;
            if (sha1_32(data) == 2036646517) {
                break;
            }
        }
        // Candidates 4 to 23 (20); no match leaves 23.
        for (int i = 4; i < 24; i++) {
            data[1109] = (byte) i;
            if (sha1_32(data) == 2141660354) {
                break;
            }
        }
        // Candidates 71 to 92 (22); no match leaves 92.
        for (int i = 71; i < 93; i++) {
            data[1110] = (byte) i;
            if (sha1_32(data) == 790005525) {
                break;
            }
        }
        // Candidates -114 to -90 (25); no match leaves -90.
        for (int i = -114; i < -89; i++) {
            data[1111] = (byte) i;
            if (sha1_32(data) == 1671590726) {
                break;
            }
        }
        // Candidates -114 to -102 (13); no match leaves -102.
        for (int i = -114; i < -101; i++) {
            data[1112] = (byte) i;
            if (sha1_32(data) == 95285779) {
                break;
            }
        }
        // Candidates -46 to -30 (17); no match leaves -30.
        for (int i = -46; i < -29; i++) {
            data[1113] = (byte) i;
            if (sha1_32(data) == 1979587703) {
                break;
            }
        }
        // Candidates -99 to -80 (20); no match leaves -80.
        for (int i = -99; i < -79; i++) {
            data[1114] = (byte) i;
            if (sha1_32(data) == -741962919) {
                break;
            }
        }
        // Candidates 88 to 92 (5); no match leaves 92.
        for (int i = 88; i < 93; i++) {
            data[1115] = (byte) i;
            if (sha1_32(data) == 1634804988) {
                break;
            }
        }
        // Candidates -128 to -123 (6); no match leaves -123.
        for (int i = -128; i < -122; i++) {
            data[1116] = (byte) i;
            if (sha1_32(data) == -1511550805) {
                break;
            }
        }
        // Candidates -23 to -4 (20); no match leaves -4.
        for (int i = -23; i < -3; i++) {
            data[1117] = (byte) i;
            if (sha1_32(data) == -2146717103) {
                break;
            }
        }
        // Candidates -106 to -88 (19); no match leaves -88.
        for (int i = -106; i < -87; i++) {
            data[1118] = (byte) i;
            if (sha1_32(data) == 1832839359) {
                break;
            }
        }
        // Candidates 20 to 33 (14); no match leaves 33.
        for (int i = 20; i < 34; i++) {
            data[1119] = (byte) i;
            if (sha1_32(data) == 484522132) {
                break;
            }
        }
        // Candidates 111 to 127 (17); no match leaves 127.
        for (int i = 111; i < 128; i++) {
            data[1120] = (byte) i;
            if (sha1_32(data) == -293395262) {
                break;
            }
        }
        // Candidates 6 to 31 (26); no match leaves 31.
        for (int i = 6; i < 32; i++) {
            data[1121] = (byte) i;
            if (sha1_32(data) == -1106593601) {
                break;
            }
        }
        // The final position, 1122, tries -29 to -23 (7 values); no match leaves -23. By this
        // point no zero tail is left, so this check hashes the fully built array.
        for (int i = -29; i < -22; i++) {
            data[1122] = (byte) i;
            if (sha1_32(data) == 1761617708) {
                break;
            }
        }
        // Returns the array as filled, whether or not every check matched; the caller holds the
        // only reference to it.
        return data;
    }

    /** Returns the first four bytes of the SHA-1 digest as a big-endian int, or 0 on failure. */
    public static int sha1_32(byte[] data) {
        // Any exception, such as an unrecognised algorithm name, is caught below and becomes 0. No
        // target in solveAuthBytes is 0, so a failing digest never matches and every byte ends on
        // its last candidate.
        try {
            // A fresh MessageDigest is created on each call, so no digest state carries over
            // between calls. The cost is one provider lookup for every check, and one method call
            // can make thousands of checks.
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // digest(data) hashes every byte of the array and returns the 20-byte SHA-1 result, of
            // which only the first four bytes are used.
            byte[] hash = digest.digest(data);
            // Masking with 0xFF stops sign extension, and the four shifted parts never overlap, so
            // + gives the same result as |. For example, leading bytes 0x80 0x00 0x00 0x01 give
            // 0x80000001, which is -2147483647 as an int; this is why many targets are negative.
            return (((hash[0] & 0xFF) << 24) +
                    ((hash[1] & 0xFF) << 16) +
                    ((hash[2] & 0xFF) << 8) +
                    ((hash[3] & 0xFF) << 0));
        } catch (Exception e) {
            // A digest whose first four bytes are all zero would also produce 0, so callers cannot
            // tell that case apart from a failure.
            return 0;
        }
    }
}
