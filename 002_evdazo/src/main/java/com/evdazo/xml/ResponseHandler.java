/*
 * SAX handler that turns one XML response into Entity objects, each possibly holding a RoomMode,
 * plus the text of the OK, return, total and ErrorMessage elements. startDocument resets the list
 * and the text buffer. startElement creates a fresh Entity or RoomMode and clears the buffer.
 * characters appends text, and endElement copies the buffer into the current object or field. A
 * RoomMode is attached to the current Entity at its end tag, and each Entity joins the list at its
 * own end tag, so the list keeps document order.
 */
package com.evdazo.xml;

import com.evdazo.vo.Entity;
import com.evdazo.vo.RoomMode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class ResponseHandler extends DefaultHandler {
    /**
     * Null until a parse starts, then an empty list that grows by one per closed Entity element.
     */
    private List entities;
    private Entity entity;
    private RoomMode roomMode;
    /**
     * Text seen since the most recent start tag of any element.
     */
    private StringBuilder buffer;
    private String okText;
    private String returnText;
    private String totalText;
    private String errorMessageText;

    /**
     * Returns a list, possibly empty, after a parse, since startDocument always creates one.
     */
    public final List getEntities() {
        return entities;
    }

    /**
     * Null when the response had no OK element; the same holds for the other text getters.
     */
    public final String getOkText() {
        return okText;
    }

    public final String getReturnText() {
        return returnText;
    }

    public final String getTotalText() {
        return totalText;
    }

    public final String getErrorMessageText() {
        return errorMessageText;
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();
        // A new list per document, so entities from an earlier parse are not carried over.
        this.entities = new ArrayList();
        this.buffer = new StringBuilder();
    }

    @Override
    public final void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (localName.equals("Entity")) {
            this.entity = new Entity();
        }
        if (localName.equals("RoomMode")) {
            this.roomMode = new RoomMode();
        }
        if (localName.equals("OK")) {
            this.okText = null;
        }
        if (localName.equals("return")) {
            this.returnText = null;
        }
        if (localName.equals("total")) {
            this.totalText = null;
        }
        if (localName.equals("ErrorMessage")) {
            this.errorMessageText = null;
        }
        // Clearing at every start tag means a leaf element's end tag sees exactly its own text.
        this.buffer.setLength(0);
    }

    @Override
    public final void characters(final char[] ch, final int start, final int length) throws SAXException {
        super.characters(ch, start, length);
        // One text node may arrive in several characters calls, so pieces are appended, not
        // assigned.
        this.buffer.append(ch, start, length);
    }

    @Override
    public final void endElement(final String uri, final String localName, final String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Only the local name is matched; content, coId, portal and any unlisted name change
        // nothing.
        if (localName.equals("OK")) {
            this.okText = this.buffer.toString();
        } else if (localName.equals("content")) {
            // ignored
        } else if (localName.equals("return")) {
            this.returnText = this.buffer.toString();
        } else if (localName.equals("coId")) {
            // ignored
        } else if (localName.equals("portal")) {
            // ignored
        } else if (localName.equals("total")) {
            this.totalText = this.buffer.toString();
        } else if (localName.equals("ErrorMessage")) {
            this.errorMessageText = this.buffer.toString();
        } else if (localName.equals("entityID")) {
            // These setters write to the Entity created at the latest Entity start tag.
            this.entity.setEntityID(this.buffer.toString());
        } else if (localName.equals("EntityType")) {
            this.entity.setEntityType(this.buffer.toString());
        } else if (localName.equals("ownerID")) {
            this.entity.setOwnerID(this.buffer.toString());
        } else if (localName.equals("displayName")) {
            this.entity.setDisplayName(this.buffer.toString());
        } else if (localName.equals("MemberStatus")) {
            this.entity.setMemberStatus(this.buffer.toString());
        } else if (localName.equals("isInMyContacts")) {
            this.entity.setIsInMyContacts(this.buffer.toString());
        } else if (localName.equals("RoomStatus")) {
            this.entity.setRoomStatus(this.buffer.toString());
        } else if (localName.equals("hasPIN")) {
            this.roomMode.setHasPIN(this.buffer.toString());
        } else if (localName.equals("roomURL")) {
            // only the part after the key marker is stored
            final String tmp[] = this.buffer.toString().split("&key=");
            // The split yields the pieces around each marker, and index 1 is the text between the
            // first and second marker, so "u?a=1&key=k1" stores "k1".
            this.roomMode.setRoomURL(tmp[1]);
        } else if (localName.equals("RoomMode")) {
            // A new RoomMode is made at each RoomMode start tag, so entities never share one.
            this.entity.setRoomMode(this.roomMode);
        } else if (localName.equals("Entity")) {
            this.entities.add(this.entity);
        }
    }
}
