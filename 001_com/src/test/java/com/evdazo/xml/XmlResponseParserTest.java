/*
 * Checks that the parser returns the text of the last OK element when there are several, and reads
 * the return and total texts. A body with no OK element gives null.
 */
package com.evdazo.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XmlResponseParserTest {

    @Test
    public void readsTheLastOkAndReturnTextsOfAResponse() throws Exception {
        XmlResponseParser parser = new XmlResponseParser();
        String response = "<Envelope><Body><OK>first</OK><OK>OK</OK><return>room-7</return>"
                + "<total>3</total></Body></Envelope>";
        assertEquals("OK", parser.parseOk(response));
        assertEquals("room-7", parser.parseReturn(response));
        assertEquals("3", parser.parseTotal(response));
        assertNull(parser.parseOk("<Envelope><Body/></Envelope>"));
    }
}
