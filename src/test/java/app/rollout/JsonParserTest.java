/*
 * Checks static one-shot gates keyed by level: the first hasCustomerPermission call for a level
 * answers true and sets its shown flag, and later calls answer false until clearLevel reopens that
 * level.
 */
package app.rollout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class JsonParserTest {
    @Before
    public void openAllGates() {
        // Static gates outlive a test, so levels 1 to 6 are reopened first.
        for (int level = 1; level <= 6; level++) {
            JsonParser.clearLevel(level);
        }
    }

    @Test
    public void alertOfALevelOpensOnceUntilItIsClosed() {
        assertTrue(JsonParser.hasCustomerPermission(2));
        assertFalse(JsonParser.hasCustomerPermission(2));
        assertTrue(JsonParser.shown2);
        // another level is not blocked by it
        assertTrue(JsonParser.hasCustomerPermission(3));

        JsonParser.clearLevel(2);
        assertTrue(JsonParser.hasCustomerPermission(2));
    }

    @Test
    public void levelsAboveFiveShareTheLastGate() {
        assertTrue(JsonParser.hasCustomerPermission(6));
        // Level 9 falls on the gate that level 6 already took, so it answers false.
        assertFalse(JsonParser.hasCustomerPermission(9));
        JsonParser.clearLevel(7);
        assertFalse(JsonParser.shown6);
    }
}
