/*
 * Parses an XML response held in a string and returns one value that ResponseHandler collects: the
 * entity list, or the text of OK, return, total or ErrorMessage. Each public method builds its own
 * factory, parser, handler and stream, so calls share no state. Every method configures the
 * factory through disableExternalEntities before asking it for a parser, because a factory's
 * settings apply only to parsers it creates afterwards. A text result is null when that element is
 * absent, and any parse error is thrown to the caller.
 */
package com.evdazo.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class XmlResponseParser {

    public List parseEntities(String input) throws IOException, ParserConfigurationException, SAXException {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        // Must come before newSAXParser, or the parser is built without these settings.
        disableExternalEntities(factory);
        SAXParser saxParser = factory.newSAXParser();
        final ResponseHandler handler = new ResponseHandler();
        // The string is handed over as UTF-8 bytes; without an encoding declaration, the XML rules
        // read such a stream as UTF-8.
        saxParser.parse(new ByteArrayInputStream(input.getBytes("UTF-8")), handler);
        // After a successful parse this is a list, empty if no Entity element appeared.
        return handler.getEntities();
    }

    public String parseOk(final String input) throws IOException, ParserConfigurationException, SAXException {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        disableExternalEntities(factory);
        SAXParser saxParser = factory.newSAXParser();
        final ResponseHandler handler = new ResponseHandler();
        final InputStream is;
        is = new ByteArrayInputStream(input.getBytes("UTF-8"));
        saxParser.parse(is, handler);
        // Closing a ByteArrayInputStream has no effect, so no resource is held when parse throws
        // first.
        is.close();
        return handler.getOkText();
    }

    public String parseReturn(final String input) throws IOException, ParserConfigurationException, SAXException {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        disableExternalEntities(factory);
        SAXParser saxParser = factory.newSAXParser();
        final ResponseHandler handler = new ResponseHandler();
        final InputStream is;
        is = new ByteArrayInputStream(input.getBytes("UTF-8"));
        saxParser.parse(is, handler);
        is.close();
        return handler.getReturnText();
    }

    public String parseTotal(final String input) throws IOException, ParserConfigurationException, SAXException {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        disableExternalEntities(factory);
        SAXParser saxParser = factory.newSAXParser();
        final ResponseHandler handler = new ResponseHandler();
        final InputStream is;
        is = new ByteArrayInputStream(input.getBytes("UTF-8"));
        saxParser.parse(is, handler);
        is.close();
        return handler.getTotalText();
    }

    public String parseErrorMessage(final String input) throws IOException, ParserConfigurationException, SAXException {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        disableExternalEntities(factory);
        SAXParser saxParser = factory.newSAXParser();
        final ResponseHandler handler = new ResponseHandler();
        final InputStream is;
        is = new ByteArrayInputStream(input.getBytes("UTF-8"));
        saxParser.parse(is, handler);
        is.close();
        return handler.getErrorMessageText();
    }

    // Turns off external entity resolution where the parser supports it.
    private static void disableExternalEntities(final SAXParserFactory factory) {
        // the handler matches local names, which a parser fills only with namespace processing on
        factory.setNamespaceAware(true);
        // Standard SAX feature names for external general entities and external parameter
        // entities.
        final String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities"
        };
        for (final String feature : features) {
            try {
                // A parser that does not recognise a feature throws; the catch lets parsing go
                // ahead with that feature left at its default.
                factory.setFeature(feature, false);
            } catch (final Exception ignored) {
                // feature not supported by this parser
            }
        }
    }
}
