/*
 * Holds a button's position, size, id, title and code. Title and code stay URL-encoded in their
 * fields: the setters encode and the getters decode through QrCodeUtils, so callers of the
 * accessors see plain text while serialize and parseEntry keep the line format intact.
 */
package com.hzy.tvmao.utils;

public class ButtonLayout {
    public int x = 0;
    public int y = 0;
    public String title;
    public int id;
    public int width;
    public int height;
    public String code;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getTitle() {
        return title != null ? QrCodeUtils.urlDecode(title) : null;
    }

    /**
     * Writing the public field directly skips this encoding, and getTitle then decodes the raw
     * text, turning a literal '+' into a space.
     */
    public void setTitle(String title) {
        this.title = title != null ? QrCodeUtils.urlEncode(title) : null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCode() {
        return code != null ? QrCodeUtils.urlDecode(code) : null;
    }

    public void setCode(String code) {
        this.code = code != null ? QrCodeUtils.urlEncode(code) : null;
    }
}
