/*
 * Keeps the solver goal as a list of variables sorted by ascending id, each carrying a vector of
 * MAX_STRENGTH strength coefficients instead of a single value. pickPivot looks for the member
 * whose highest non-zero strength is most negative. updateFromRow substitutes a pivot's row into
 * the goal, adding, updating or dropping members. addVariable and removeVariable keep each
 * variable's inGoal flag in step with membership, and one accessor is reused to point at whichever
 * variable is being examined.
 */
package solver;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Optimized version of a Row specialized for the Goal
 */
public class PriorityGoalRow extends Row {
    /**
     * Goal members in ascending id order, valid up to size; starts with 128 slots and doubles when
     * full.
     */
    public SolverVariable[] variables = new SolverVariable[128];
    public SolverVariable[] sortedVariables = new SolverVariable[128];

    /**
     * The number of variables in the goal
     */
    public int size = 0;


    @Override
    public String toString() {
        String str = " goal -> (" + constant + ") : ";

        for (int i = 0; i < size; i++) {
            SolverVariable v = variables[i];
            accessor.variable = v;
            str += accessor + " ";
        }

        return str;
    }

    /**
     * Accessor used to inspect the strength values of a variable of the goal.
     */
    public GoalVariableAccessor accessor = new GoalVariableAccessor(this);

    public class GoalVariableAccessor implements Comparable {
        public SolverVariable variable;

        public GoalVariableAccessor(PriorityGoalRow row) {}

        @Override
        public String toString() {
            String result = "";
            if (variable == null) {
                result += "[ ";
            } else {
                result += "[ ";
                for (int i = 0; i < SolverVariable.MAX_STRENGTH; i++) {
                    result += variable.values[i] + " ";
                }
            }

            return result + "] " + variable;
        }

        @Override
        public int compareTo(Object o) {
            // Compares against a SolverVariable, not another accessor, by id difference; any other
            // argument throws ClassCastException.
            SolverVariable v = (SolverVariable) o;

            return variable.id - v.id;
        }
    }

    /**
     * Returns the preferred replacement variable, or null if there is none
     */
    @Override
    public SolverVariable pickPivot(LinearSystem linearSystem, boolean[] mSeen) {
        // Index into variables of the current pick, or -1 before one is found.
        int strength = -1;
        for (int i = 0; i < size; i++) {
            SolverVariable variable = variables[i];
            if (mSeen[variable.id]) {
                continue;
            }

            accessor.variable = variable;
            boolean pick = false;

            if (strength == -1) {
                // the highest non-zero strength value has to be negative
                for (int j = SolverVariable.MAX_STRENGTH - 1; j >= 0; j--) {
                    // Example: with level 8 zero and level 7 at -2, the scan passes level 8 and
                    // picks at level 7; a positive value at level 7 would reject the variable.
                    if (accessor.variable.values[j] > 0.f) {
                        break;
                    }
                    if (accessor.variable.values[j] < 0.f) {
                        pick = true;
                        break;
                    }
                }
            } else {
                // the candidate has to be smaller than the current pick
                SolverVariable current = variables[strength];
                // Compares from the highest level down, and the first differing level decides, so
                // equal vectors keep the earlier pick. Example: both have -1 at level 8, the
                // current pick has 3 at level 7 and the candidate has 2, so the candidate wins.
                for (int j = SolverVariable.MAX_STRENGTH - 1; j >= 0; j--) {
                    float value = current.values[j];
                    float newValue = accessor.variable.values[j];

                    if (newValue != value) {
                        pick = newValue < value;
                        break;
                    }
                }
            }
            if (pick) {
                strength = i;
            }
        }

        // Null when no unseen member has a negative leading strength, including when the goal is
        // empty.
        if (strength == -1) {
            return null;
        }

        return variables[strength];
    }

    /**
     * Adds the given variable to the goal with a value of 1 at its index
     *
     * @param anonymousVariable
     */
    @Override
    public void setSingleVariable(SolverVariable anonymousVariable) {
        accessor.variable = anonymousVariable;
        // Clears every level so the variable weighs only at its own index; an index of
        // MAX_STRENGTH or more throws.
        Arrays.fill(anonymousVariable.values, 0);
        anonymousVariable.values[anonymousVariable.index] = 1f;
        addVariable(anonymousVariable);
    }

    @Override
    public void updateFromRow(LinearSystem system, Row sourceRow, boolean updateClientReference) {
        // Only a row with a pivot can be substituted; otherwise the goal is left unchanged.
        SolverVariable pivotCandidate = sourceRow.pivot;
        if (pivotCandidate == null) {
            return;
        }
        Row.RowVariables rowVariables = sourceRow.rowVariables;
        int rowsVariables = rowVariables.size();
        for (int i = 0; i < rowsVariables; i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            float value = rowVariables.getValue(i);

            // If the reference is in the goal, we need to update it
            accessor.variable = variable;
            boolean addToGoal = false;
            // A member accumulates the pivot's strengths times the row coefficient; levels below
            // 0.0001 in magnitude snap to zero, and a member left all zero is dropped.
            if (variable.inGoal) {
                // true when all the values end up as zero
                boolean empty = true;
                for (int j = 0; j < SolverVariable.MAX_STRENGTH; j++) {
                    accessor.variable.values[j] += (pivotCandidate.values[j] * value);
                    if (Math.abs(accessor.variable.values[j]) < 0.0001f) {
                        accessor.variable.values[j] = 0;
                    } else {
                        empty = false;
                    }
                }
                if (empty) {
                    removeVariable(accessor.variable);
                }
            } else {
                // A new member's values are overwritten with the pivot's strengths scaled by the
                // coefficient; e.g. pivot level 2 at 0.5 with coefficient -4 gives -2.
                for (int j = 0; j < SolverVariable.MAX_STRENGTH; j++) {
                    if (pivotCandidate.values[j] != 0) {
                        float amount = pivotCandidate.values[j] * value;
                        if (Math.abs(amount) < 0.0001f) {
                            amount = 0;
                        }
                        accessor.variable.values[j] = amount;
                    } else {
                        accessor.variable.values[j] = 0;
                    }
                }
                addToGoal = true;
            }
            if (addToGoal) {
                addVariable(variable);
            }
            // This runs inside the loop, so the constant grows once per row variable; e.g.
            // constant 2 with coefficients 1 and 3 adds 2, then 6.
            this.constant += (sourceRow.constant * value);
        }
        // The pivot has been replaced by its row, so it leaves the goal; if it was not a member,
        // nothing happens.
        removeVariable(pivotCandidate);
    }

    /**
     * Constructor
     *
     * @param planner
     */
    public PriorityGoalRow(LinearPlanner planner) {
        super(planner);
    }

    @Override
    public void clear() {
        // Only size and constant are reset; the members keep their inGoal flags.
        size = 0;
        constant = 0;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    public final void addVariable(SolverVariable variable) {
        // Grows before the write; sortedVariables is rebuilt from the doubled array, so it is
        // never shorter than variables.
        if (size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortedVariables = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = variable;
        size++;
        // Resorts only when the new id is below the previous last one; e.g. adding ids 2, 5 and
        // then 3 gives 2, 3, 5.
        if (size > 1 && variables[size - 2].id > variable.id) {
            for (int i = 0; i < size; i++) {
                sortedVariables[i] = variables[i];
            }
            Arrays.sort(sortedVariables, 0, size, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable v1, SolverVariable v2) {
                    return v1.id - v2.id;
                }
            });
            for (int i = 0; i < size; i++) {
                variables[i] = sortedVariables[i];
            }
        }
        variable.inGoal = true;
        variable.addClientRow(this);
    }

    public final void removeVariable(SolverVariable v) {
        for (int i = 0; i < size; i++) {
            // Shifts later members left to keep id order; a variable not present is ignored, and
            // its client row registration is left as it is.
            if (variables[i] == v) {
                for (int j = i; j < size - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                size--;
                v.inGoal = false;
                return;
            }
        }
    }
}
