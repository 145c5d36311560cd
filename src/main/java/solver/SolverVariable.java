/*
 * Holds one solver variable's state: a fixed vector of MAX_STRENGTH strength values used by the
 * goal row, and a growable, duplicate-free list of rows that refer to it. When the variable gets a
 * value or a defining row, the update methods call each registered row's update and then empty the
 * list, so a row must register again through addClientRow to be reached later.
 */
package solver;

import java.util.Arrays;

/**
 * Represents contraints-ables variables
 */
public class SolverVariable {
    public static int varCounter = 1;
    public int id = -1;
    public int definitionId = -1;
    public int index = 0;
    public int type;
    public float value;
    public boolean restricted = false;
    public float[] tempValues = new float[MAX_STRENGTH];
    public float[] values = new float[MAX_STRENGTH];
    public boolean inGoal = false;

    public Row[] clientRows = new Row[16];
    public int clientCount = 0;
    public int usageCount = 0;


    /**
     * Number of strength values kept per variable
     */
    public static final int MAX_STRENGTH = 9;

    public final void addClientRow(Row row) {
        for (int i = 0; i < clientCount; i++) {
            if (clientRows[i] == row) {
                return;
            }
        }
        // The list starts at 16 slots and doubles when full.
        if (clientCount >= clientRows.length) {
            clientRows = Arrays.copyOf(clientRows, clientRows.length * 2);
        }
        clientRows[clientCount] = row;
        clientCount++;
    }

    public final void removeClientRow(Row row) {
        int count = clientCount;
        // Removes only the first match and shifts later rows left; a row that is not registered is
        // ignored.
        for (int i = 0; i < count; i++) {
            if (clientRows[i] == row) {
                for (int j = i; j < count - 1; j++) {
                    clientRows[j] = clientRows[j + 1];
                }
                clientCount--;
                return;
            }
        }
    }

    /**
     * Resets the variable internal state
     */
    public void reset() {
        // Type goes back to 5 whatever the constructor set; tempValues is not cleared.
        type = 5;
        index = 0;
        id = -1;
        definitionId = -1;
        value = 0;
        restricted = false;
        for (int i = 0; i < clientCount; i++) {
            clientRows[i] = null;
        }
        clientCount = 0;
        usageCount = 0;
        inGoal = false;
        Arrays.fill(values, 0.0f);
    }

    /**
     * Sets the value of the variable and updates all the rows containing it.
     *
     * @param system
     * @param value
     */
    public void updateClientRows(LinearSystem system, float value) {
        this.value = value;
        restricted = true;
        int count = clientCount;
        definitionId = -1;
        for (int i = 0; i < count; i++) {
            clientRows[i].updateFromVariable(system, this, false);
        }
        // Only the count is reset; the array keeps the old references until they are overwritten.
        clientCount = 0;
    }

    /**
     * Updates every row containing the variable from the given row
     *
     * @param newRow The row to update from
     */
    public final void updateFromRow(LinearSystem system, Row newRow) {
        int count = clientCount;
        for (int i = 0; i < count; i++) {
            clientRows[i].updateFromRow(system, newRow, false);
        }
        // Same as in updateClientRows: each row is notified once, and later updates reach only
        // rows that register again.
        clientCount = 0;
    }

    @Override
    public String toString() {
        String str = "";
        str += id;
        return str;
    }

    public SolverVariable(int type) {
        this.type = type;
    }
}
