/*
 * Checks fixed input/output pairs for the plain utility rules. These cover MD5 and SHA-1 hex
 * digests and the password digest, and cutting dash-separated content codes at segment boundaries.
 * They also cover paging a list, building answer choices, number formats with a "w" suffix, and
 * the regex checks on phone, email, URL and password input.
 */
package com.evredor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules the utils compute: digests, content codes, list cutting, number formats, input checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsRulesTest {

    @Test
    public void md5AndPasswordDigest() {
        // Known digests of "abc" and of empty input, both as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5Encode("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.md5Encode(""));
        // For this input, the password digest is exactly the plain MD5 hex.
        assertEquals(MD5.md5Encode("secret1"), Password.encrypt("secret1"));
        // SHA-1 gives 40 lowercase hex characters.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncodeUtils.getSha1("abc"));
    }

    @Test
    public void contentCodesAreCutBySegments() {
        String form = "ENG-Basic-Level1-Unit1-Chapter1-A4-1";
        // The course code is the first two segments, the chapter the first five, the part the
        // first six.
        assertEquals("ENG-Basic", FormatCodeUtils.splitCourseCode(form));
        assertEquals("ENG-Basic-Level1-Unit1-Chapter1", FormatCodeUtils.splitChapter(form));
        assertEquals("ENG-Basic-Level1-Unit1-Chapter1-A4", FormatCodeUtils.splitPart(form));
        // The short part code is the last segment of a six-segment part code.
        assertEquals("A4", FormatCodeUtils.getShortPartCode("ENG-Basic-Level1-Unit1-Chapter1-A4"));
        // A code with too few segments gives an empty string rather than an exception.
        assertEquals("", FormatCodeUtils.splitChapter("ENG-Basic"));
    }

    @Test
    public void listsAreSplitAndChoicesBuilt() {
        List<Integer> gifts = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            gifts.add(i);
        }
        // 20 items in pages of 8 give pages of 8, 8 and 4.
        List<List<Integer>> pages = CommonUtils.splitList(gifts, 8);
        assertEquals(3, pages.size());
        assertEquals(Arrays.asList(16, 17, 18, 19), pages.get(2));
        assertTrue(CommonUtils.isListPositionValid(gifts, 19));
        // Valid positions run from 0 to size − 1, so 20 is out of range.
        assertFalse(CommonUtils.isListPositionValid(gifts, 20));

        ArrayList<Integer> choice = CommonUtils.createAnswerChoice(5, 10);
        assertEquals(4, choice.size());
        assertEquals(Integer.valueOf(5), choice.get(0));
        // The four entries are all distinct, and the first argument comes first.
        assertEquals(4, new HashSet<>(choice).size());
        // With 2 as the second argument, only two entries come back instead of four.
        assertEquals(2, CommonUtils.createAnswerChoice(0, 2).size());
    }

    @Test
    public void numbersAreFormatted() {
        // 12345 / 10000 = 1.2345 is shown with two decimals; 20000 gives "2w" with the trailing
        // zeros dropped.
        assertEquals("1.23w", MathUtil.getWFormat(12345));
        assertEquals("2w", MathUtil.getWFormat(20000));
        // This format keeps one decimal, so 1.2345 becomes "1.2w".
        assertEquals("1.2w", MathUtil.getNumFormatW(12345));
        assertEquals("15", MathUtil.getNoZeroNum(15.0));
        assertEquals("12.5", MathUtil.getNoZeroNum(12.50));
        // 85.6 is rounded, not cut, so the result is 86.
        assertEquals("86", MathUtil.formatWithoutDecimal(85.6));
        // 88.46 is rounded to one decimal.
        assertEquals("88.5", MathUtil.formatScore(88.46));
        // The comparison is numeric: as text "10.5" sorts before "9.99".
        assertTrue(MathUtil.compareBigDecimal("10.5", "9.99") > 0);
    }

    @Test
    public void inputIsChecked() {
        assertTrue(RegularUtils.isPhone("13812345678"));
        // A 10-digit number starting with 2 fails, where the 11-digit number starting with 1
        // passes.
        assertFalse(RegularUtils.isPhone("2381234567"));
        assertTrue(RegularUtils.isEmail("a.b@example.com"));
        // A domain with no dot suffix fails.
        assertFalse(RegularUtils.isEmail("a.b@example"));
        assertTrue(RegularUtils.isUrl("https://example.com/a.png"));
        // A local path with no scheme is not a URL.
        assertFalse(RegularUtils.isUrl("/sdcard/a.png"));
        assertTrue(Password.checkPassword("abc123"));
        // Six characters pass and five fail; a space fails even at seven characters.
        assertFalse(Password.checkPassword("abc12"));
        assertFalse(Password.checkPassword("abc 123"));
    }
}
