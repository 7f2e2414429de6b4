/*
 * Turns an evaluation XML string into a Result tree in one streaming pass. A rec_paper element
 * marks the region that counts, a read_ element inside it sets the overall score and rejection
 * flag, and sentence, word and syll elements are appended under the most recent sentence or word.
 * floatOf reads each numeric attribute with a default of 0. Any parse failure returns null instead
 * of a partial result.
 */
package com.evredor.ifly.result.xml;

import android.util.Xml;

import com.evredor.ifly.result.Result;
import com.evredor.ifly.result.entity.Sentence;
import com.evredor.ifly.result.entity.Syll;
import com.evredor.ifly.result.entity.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * Reads the evaluation engine's XML result (result_level "complete"): the chapter's total score
 * and rejection flag, then each sentence with its words and each word with its syllables.
 */
public class XmlResultParser {

    /** The parsed result, or null when the text is not a readable result. */
    public Result parse(String xml) {
        Result result = new Result();
        // The latest sentence and word opened; children attach to these, and word is not reset
        // when a new sentence starts.
        Sentence sentence = null;
        Word word = null;
        // True only between the rec_paper start and end tags, so elements with the same names
        // outside it are ignored.
        boolean inPaper = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The end tag must be checked before the START_TAG filter below, which would
                // otherwise skip it.
                if (event == XmlPullParser.END_TAG && "rec_paper".equals(parser.getName())) {
                    inPaper = false;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("rec_paper".equals(tag)) {
                    inPaper = true;
                } else if (inPaper && tag.startsWith("read_")) {
                    result.total_score = floatOf(parser, "total_score");
                    // Only the exact text "true" counts, so a missing attribute leaves the result
                    // not rejected.
                    result.is_rejected = "true".equals(parser.getAttributeValue(null, "is_rejected"));
                } else if (inPaper && "sentence".equals(tag)) {
                    sentence = new Sentence();
                    sentence.content = parser.getAttributeValue(null, "content");
                    sentence.total_score = floatOf(parser, "total_score");
                    sentence.words = new ArrayList<>();
                    result.sentences.add(sentence);
                } else if (inPaper && "word".equals(tag) && sentence != null) {
                    word = new Word();
                    word.content = parser.getAttributeValue(null, "content");
                    word.total_score = floatOf(parser, "total_score");
                    // Read as a float and truncated, so "1.0" gives 1; a missing or non-numeric
                    // value gives 0.
                    word.dp_message = (int) floatOf(parser, "dp_message");
                    word.sylls = new ArrayList<>();
                    sentence.words.add(word);
                } else if (inPaper && "syll".equals(tag) && word != null) {
                    Syll syll = new Syll();
                    syll.content = parser.getAttributeValue(null, "content");
                    syll.syll_score = floatOf(parser, "syll_score");
                    word.sylls.add(syll);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing or non-numeric attribute reads as 0 so a score never throws; for example "4.2"
     * gives 4.2f and "abc" gives 0.
     */
    private static float floatOf(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        try {
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
