package app.command;

import app.zenlelin.TextSource;

/**
 * The ESC/POS command set the receipt and kitchen printers get. Each getter is one control
 * sequence, named by where the printing code puts it: getTitle/getSummary centre and left-align a
 * block, getSubtitle/getCode turn bold on and off, getHeading/getLabel and getPath/getFooter enlarge
 * the text and bring it back to normal, getSuffix feeds paper before the footer, getPrefix resets
 * the print mode and getKeyword cuts the paper.
 */
public final class PrintLog implements TextSource {
    public PrintLog(boolean unused) {
    }

    @Override
    public String getTitle() {
        return "\u001ba\u0001"; // ESC a 1: centre
    }

    @Override
    public String getSubtitle() {
        return "\u001bE\u0001"; // ESC E 1: bold on
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getSummary() {
        return "\u001ba\u0000"; // ESC a 0: left
    }

    @Override
    public String getNotes() {
        return "";
    }

    @Override
    public String getLabel() {
        return "\u001d!\u0000"; // GS ! 0: normal size
    }

    @Override
    public String getCaption() {
        return "";
    }

    @Override
    public String getHeading() {
        return "\u001d!\u0001"; // GS ! 1: double height
    }

    @Override
    public String getFooter() {
        return "\u001d!\u0000"; // GS ! 0: normal size
    }

    @Override
    public String getPrefix() {
        return "\u001b!\u0000"; // ESC ! 0: default print mode
    }

    @Override
    public String getSuffix() {
        return "\u001bd\u0002"; // ESC d 2: feed two lines
    }

    @Override
    public String getKeyword() {
        return "\u001dV\u0001"; // GS V 1: partial cut
    }

    @Override
    public String getCode() {
        return "\u001bE\u0000"; // ESC E 0: bold off
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getPath() {
        return "\u001d!\u0011"; // GS ! 0x11: double width and height
    }

    @Override
    public String getName() {
        return "";
    }
}
