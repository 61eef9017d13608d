/*
 * Locates two bar patterns in a binary image and returns their corner points. findPatterns runs
 * findCornerPatterns once for each width pattern, starting the second at the first one's top right
 * end. findCornerPatterns finds the first row where findGuardPattern matches and follows the match
 * down the rows. findGuardPattern scans one row for alternating runs whose widths fit the pattern,
 * judged by patternVariance. The callback's get(x, y) supplies the pixels, and its height and
 * width bound every search.
 */
package barcode;

import app.geometry.Point;

import util.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FinderPatternFinder {
    /**
     * Slots in the 8-point result for the first pattern's corners 0 to 3; ORDER_SECOND does the
     * same for the second pattern.
     */
    public static final int[] ORDER_FIRST = {0, 4, 1, 5};
    public static final int[] ORDER_SECOND = {6, 2, 7, 3};
    /**
     * Relative run widths, in modules, that the scans must find. The first pattern has 8 runs and
     * the second has 9.
     */
    public static final int[] WIDTHS_FIRST = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] WIDTHS_SECOND = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Returns a list holding at most one 8-point array, and an empty list when the image has no
     * rows.
     */
    public static ArrayList findPatterns(DataCallback data) {
        ArrayList finders = new ArrayList();
        int height = data.height;
        if (height > 0) {
            Point[] finderPatterns = new Point[8];
            int width = data.width;
            Point[] cornerPatterns = findCornerPatterns(data, height, width, 0, 0, WIDTHS_FIRST);
            for (int i = 0; i < 4; i++) {
                finderPatterns[ORDER_FIRST[i]] = cornerPatterns[i];
            }
            Point center = finderPatterns[4];
            int row;
            int column;
            // Slot 4 is the first pattern's top-row end point. For example, a top row of 40 with
            // an end at x 120 starts the second search at row 40, column 120. Without a first
            // match, the second search starts at 0, 0.
            if (center != null) {
                column = (int) center.x;
                row = (int) center.y;
            } else {
                row = 0;
                column = 0;
            }
            // the second pattern is searched from the position of the first one
            cornerPatterns = findCornerPatterns(data, height, width, row, column, WIDTHS_SECOND);
            for (int i = 0; i < 4; i++) {
                finderPatterns[ORDER_SECOND[i]] = cornerPatterns[i];
            }
            // The array is kept if either the first pattern's top start or the second pattern's
            // bottom end was found.
            if (finderPatterns[0] != null || finderPatterns[3] != null) {
                finders.add(finderPatterns);
            }
        }
        return finders;
    }

    /**
     * Returns [startX, endX] of the first window of runs on this row that fits pattern, or null.
     * Runs alternate and begin with pixels for which get is true; counters is reset here and needs
     * at least pattern.length slots.
     */
    public static int[] findGuardPattern(DataCallback data, int col, int row, int maxOffset, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        int end = col;
        int step = 0;
        // step back over at most three set pixels
        while (data.get(end, row) && end > 0) {
            int next = step + 1;
            if (step >= 3) {
                break;
            }
            end--;
            step = next;
        }
        int length = pattern.length;
        int start = end;
        int symbolBlock = 0;
        boolean patternStart = false;
        for (; end < maxOffset; end++) {
            // A pixel unlike patternStart extends the current run. A matching pixel ends the run
            // and starts the next one.
            if (data.get(end, row) != patternStart) {
                counters[symbolBlock]++;
            } else {
                if (symbolBlock == length - 1) {
                    // A sum of deviations below 0.42 of the total width counts as a match.
                    if (patternVariance(counters, pattern) < 0.42f) {
                        return new int[]{start, end};
                    }
                    // On a miss, the first two runs are dropped: start moves past them and the
                    // other widths shift down two slots, so the window slides on without
                    // rescanning the row.
                    start += counters[0] + counters[1];
                    int last = symbolBlock - 1;
                    System.arraycopy(counters, 2, counters, 0, last);
                    counters[last] = 0;
                    counters[symbolBlock] = 0;
                    symbolBlock--;
                } else {
                    symbolBlock++;
                }
                counters[symbolBlock] = 1;
                patternStart = !patternStart;
            }
        }
        if (symbolBlock == length - 1 && patternVariance(counters, pattern) < 0.42f) {
            // The loop left end one past the last scanned column, hence end - 1.
            return new int[]{start, end - 1};
        }
        return null;
    }

    /**
     * Returns corners 0 and 1 as the pattern's start and end x on its top row, and 2 and 3 on its
     * last matched row. All four are null when no match is found or the match spans fewer than 10
     * rows.
     */
    public static Point[] findCornerPatterns(DataCallback data, int height, int maxOffset, int yOffset, int xOffset, int[] pattern) {
        Point[] corners = new Point[4];
        int[] counters = new int[pattern.length];
        boolean firstFound;
        while (true) {
            if (yOffset >= height) {
                firstFound = false;
                break;
            }
            int[] cornerBlack = findGuardPattern(data, xOffset, yOffset, maxOffset, pattern, counters);
            if (cornerBlack != null) {
                // move up as long as the pattern is still found
                while (yOffset > 0) {
                    int[] previous = findGuardPattern(data, xOffset, yOffset - 1, maxOffset, pattern, counters);
                    if (previous == null) {
                        break;
                    }
                    cornerBlack = previous;
                    yOffset--;
                }
                corners[0] = new Point(cornerBlack[0], yOffset);
                corners[1] = new Point(cornerBlack[1], yOffset);
                firstFound = true;
                break;
            }
            // Rows are probed 5 apart; the upward loop after a hit recovers the exact top row.
            yOffset += 5;
        }
        int row = yOffset + 1;
        if (firstFound) {
            int[] last = {(int) corners[0].x, (int) corners[1].x};
            int skipped = 0;
            // follow the pattern down, tolerating up to 25 missed rows
            for (; row < height; row++) {
                // Each row is searched from the previous left end, and the match is accepted only
                // if both ends moved less than 5 px.
                int[] current = findGuardPattern(data, last[0], row, maxOffset, pattern, counters);
                if (current != null && Math.abs(last[0] - current[0]) < 5 && Math.abs(last[1] - current[1]) < 5) {
                    last = current;
                    skipped = 0;
                } else {
                    // 26 consecutive misses are tolerated; the 27th ends the tracking.
                    if (skipped > 25) {
                        break;
                    }
                    skipped++;
                }
            }
            // This steps back to the last matched row. If the scan ran off the image with 3
            // misses, row equals height, and height - 4 is the last hit.
            row -= skipped + 1;
            corners[2] = new Point(last[0], row);
            corners[3] = new Point(last[1], row);
        }
        // For example, a top at row 40 with a last match at row 45 spans 5 rows and is discarded.
        // When nothing was found, row is yOffset + 1, so this also clears the corners.
        if (row - yOffset < 10) {
            Arrays.fill(corners, null);
        }
        return corners;
    }

    /**
     * Measures how far the run widths stray from the pattern scaled to their total. The result is
     * infinity when any run is off by more than 0.8 of a module or there are fewer pixels than
     * modules.
     */
    public static float patternVariance(int[] counters, int[] pattern) {
        int length = counters.length;
        int total = 0;
        int patternSize = 0;
        for (int i = 0; i < length; i++) {
            total += counters[i];
            patternSize += pattern[i];
        }
        if (total < patternSize) {
            return Float.POSITIVE_INFINITY;
        }
        // For example, pattern {8,1,1,1,1,1,1,3} sums to 17. Counters {16,2,2,2,2,2,2,6} total 34,
        // so a module is 2 px, each run may stray at most 1.6 px, and here the variance is 0.
        float unitBarWidth = (float) total / patternSize;
        float maxIndividualVariance = 0.8f * unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < length; x++) {
            float counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
