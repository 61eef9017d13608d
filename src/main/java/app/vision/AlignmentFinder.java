/*
 * Finds four corner points of a black region around a start point in a binary image read through
 * image.get. The constructor places a small box at the start point. detectCorners pushes the box's
 * four edges outward until one full pass finds no black on any edge, then uses
 * findBlackPointOnLine to search short diagonals near each corner for a black point and nudges
 * each result by one pixel. An edge reaching the image border, or a corner with no black point,
 * ends in NotFoundException.NOT_FOUND.
 */
package app.vision;

import app.geometry.NotFoundException;
import app.geometry.Point;
import com.bumptech.glide.d_2;
import util.DataCallback;

public final class AlignmentFinder {
    public final DataCallback image;
    public final int width;
    public final int height;
    public final int leftInit;
    public final int rightInit;
    public final int topInit;
    public final int bottomInit;

    public AlignmentFinder(DataCallback image, int halfBlockSize, int left, int top) throws NotFoundException {
        this.image = image;
        width = image.width;
        height = image.height;
        // The argument is halved again, so the default 10 gives a reach of 5 on each side of the
        // start point; bottomInit is checked against width and rightInit against height, the same
        // limits detectCorners uses.
        int halfBlockSize1 = halfBlockSize / 2;
        leftInit = left - halfBlockSize1;
        rightInit = left + halfBlockSize1;
        topInit = top - halfBlockSize1;
        bottomInit = top + halfBlockSize1;
        if (topInit < 0 || leftInit < 0 || bottomInit >= width || rightInit >= height) {
            throw NotFoundException.NOT_FOUND;
        }
    }

    public AlignmentFinder(DataCallback image) throws NotFoundException {
        // Places left at height/2 and top at width/2; for example, width 100 and height 80 give
        // left 40, top 50 and a box of 35..45 by 45..55.
        this(image, 10, image.height / 2, image.width / 2);
    }

    /**
     * Returns true at the first black pixel between start and end inclusive; with isVertical the
     * loop value goes first in image.get and rc second, and otherwise rc goes first.
     */
    public final boolean hasBlackInRange(int start, int end, int rc, boolean isVertical) {
        DataCallback image = this.image;
        boolean found = false;
        if (isVertical) {
            for (int y = start; y <= end; y++) {
                if (image.get(y, rc)) {
                    found = true;
                    break;
                }
            }
        } else {
            for (int x = start; x <= end; x++) {
                if (image.get(rc, x)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    // Grows the box outward until all four borders are white, then looks for a black point near each corner.
    public final Point[] detectCorners() throws NotFoundException {
        int imageWidth = width;
        int imageHeight = height;
        int left = leftInit;
        int top = topInit;
        int right = rightInit;
        int bottom = bottomInit;

        boolean edgeHitted = false;
        boolean scanFinished = false;
        boolean rightFound = false;
        boolean bottomFound = false;
        boolean leftFound = false;
        boolean topFound = false;
        while (!scanFinished) {
            // A pass counts as finished only if no edge moved because of black, and stepping
            // across white before a side's first black does not reset it.
            scanFinished = true;
            boolean hitted = true;
            // A side keeps stepping outward while its line has black or while it has not yet met
            // black, and it stops at the first white line after black; for example, black at
            // 45..47 and white at 48 leave right at 48.
            while ((hitted || !rightFound) && right < imageHeight) {
                hitted = hasBlackInRange(top,bottom, right,false);
                if (hitted) {
                    right++;
                    rightFound = true;
                    scanFinished = false;
                } else if (!rightFound) {
                    right++;
                }
            }
            // A side that never meets black runs to the border, so every side must see black at
            // least once or the search fails.
            if (right >= imageHeight) {
                edgeHitted = true;
                break;
            }
            hitted = true;
            while ((hitted || !bottomFound) && bottom < imageWidth) {
                hitted = hasBlackInRange(left,right, bottom,true);
                if (hitted) {
                    bottom++;
                    bottomFound = true;
                    scanFinished = false;
                } else if (!bottomFound) {
                    bottom++;
                }
            }
            if (bottom >= imageWidth) {
                edgeHitted = true;
                break;
            }
            hitted = true;
            while ((hitted || !leftFound) && left >= 0) {
                hitted = hasBlackInRange(top,bottom, left,false);
                if (hitted) {
                    left--;
                    leftFound = true;
                    scanFinished = false;
                } else if (!leftFound) {
                    left--;
                }
            }
            if (left < 0) {
                edgeHitted = true;
                break;
            }
            hitted = true;
            while ((hitted || !topFound) && top >= 0) {
                hitted = hasBlackInRange(left, right, top,true);
                if (hitted) {
                    top--;
                    scanFinished = false;
                    topFound = true;
                } else if (!topFound) {
                    top--;
                }
            }
            if (top < 0) {
                edgeHitted = true;
                break;
            }
        }
        if (edgeHitted) {
            throw NotFoundException.NOT_FOUND;
        }
        int maxSize = right - left;

        // 좌측 하단의 좌표를 찾는다.
        Point bottomLeft = null;
        // Tries diagonals that cut off the corner and grow by one pixel per try; i=1 scans from
        // (left, bottom-1) to (left+1, bottom), the first diagonal holding black wins, and the box
        // width caps all four searches.
        for (int i = 1; bottomLeft == null && i < maxSize; i++) {
            bottomLeft = findBlackPointOnLine(left, bottom-i, left+i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.NOT_FOUND;
        }

        // 좌측 상단의 좌표를 찾는다.
        Point topLeft = null;
        for (int i = 1; topLeft == null && i < maxSize; i++) {
            topLeft = findBlackPointOnLine(left, top+i, left+i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.NOT_FOUND;
        }

        // 우측 상단의 좌표를 찾는다.
        Point topRight = null;
        for (int i = 1; topRight == null && i < maxSize; i++) {
            topRight = findBlackPointOnLine(right, top+i, right-i, top);
        }
        if (topRight == null) {
            throw NotFoundException.NOT_FOUND;
        }
        // 우측 하단의 좌표를 찾는다.
        Point bottomRight = null;
        for (int i = 1; bottomRight == null && i < maxSize; i++) {
            bottomRight = findBlackPointOnLine(right, bottom-i, right-i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.NOT_FOUND;
        }

        float brX = bottomRight.x;
        float blX = bottomLeft.x;
        float trX = topRight.x;
        float tlX = topLeft.x;

        float brY = bottomRight.y;
        float blY = bottomLeft.y;
        float trY = topRight.y;
        float tlY = topLeft.y;

        // Which side of half imageHeight the bottom-right x falls on picks the one-pixel offsets;
        // in the branch below each point moves toward the box interior, and both branches return
        // top-left, bottom-left, top-right, bottom-right.
        if (brX < imageHeight / 2.0f) {
            Point pointA = new Point(tlX-1, tlY+1);
            Point pointB = new Point(blX+1, blY+1);
            Point pointC = new Point(trX-1, trY-1);
            Point pointD = new Point(brX+1, brY-1);
            return new Point[] {pointA, pointB, pointC, pointD};
        }

        Point pointA = new Point(tlX+1, tlY+1);
        Point pointB = new Point(blX+1, blY-1);
        Point pointC = new Point(trX-1, trY+1);
        Point pointD = new Point(brX-1, brY-1);
        return new Point[] {pointA, pointB, pointC, pointD};
    }

    public final Point findBlackPointOnLine(float startX, float startY, float endX, float endY) {
        // The step count comes from the d_2 helpers, and with zero steps the divisions give
        // non-finite values but the loop never runs, so null is returned.
        int size = d_2.R(d_2.h(startX, startY, endX, endY));
        float stepSize = (float) size;
        float xPos = startX;
        float yPos = startY;
        float dx = (endX - startX) / stepSize;
        float dy = (endY - startY) / stepSize;

        Point result = null;
        // Samples i from 0 up to size-1, so the sample at the end coordinates is never taken, and
        // the first black sample from the start is returned.
        for (int i = 0; i < size; i++) {
            int xIndex = d_2.R(xPos + i * dx);
            int yIndex = d_2.R(yPos + i * dy);
            if (image.get(xIndex,yIndex)) {
                result = new Point(xIndex, yIndex);
                break;
            }
        }
        return result;
    }
}
