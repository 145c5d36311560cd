package solver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the layout solver's row: pivot = constant + the sum of each row variable times its
 * value. Substituting a definition or a fixed variable keeps that equation true.
 */
public class Row {
    public final LinearPlanner planner;
    public float constant;
    public SolverVariable pivot;
    public final RowVariables rowVariables = new RowVariables();

    public Row(LinearPlanner planner) {
        this.planner = planner;
    }

    /** The row's variables and their values, in the order added. */
    public static class RowVariables {
        final List<SolverVariable> variables = new ArrayList<>();
        final List<Float> values = new ArrayList<>();

        public int size() {
            return variables.size();
        }

        public SolverVariable getVariable(int index) {
            return variables.get(index);
        }

        public float getValue(int index) {
            return values.get(index);
        }

        public float get(SolverVariable variable) {
            int index = variables.indexOf(variable);
            return index < 0 ? 0 : values.get(index);
        }

        /** Adds to a variable's value; a sum that cancels removes it. */
        public void add(SolverVariable variable, float value) {
            int index = variables.indexOf(variable);
            if (index < 0) {
                variables.add(variable);
                values.add(value);
            } else if (Math.abs(values.get(index) + value) < 0.0001f) {
                remove(variable);
            } else {
                values.set(index, values.get(index) + value);
            }
        }

        public void remove(SolverVariable variable) {
            int index = variables.indexOf(variable);
            if (index >= 0) {
                variables.remove(index);
                values.remove(index);
            }
        }
    }

    /** An unseen variable with a negative value, or null. */
    public SolverVariable pickPivot(LinearSystem system, boolean[] seen) {
        for (int i = 0; i < rowVariables.size(); i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            if (!seen[variable.id] && rowVariables.getValue(i) < 0) {
                return variable;
            }
        }
        return null;
    }

    public void setSingleVariable(SolverVariable variable) {
        rowVariables.add(variable, 1f);
    }

    /** Replaces the definition's pivot in this row by the definition. */
    public void updateFromRow(LinearSystem system, Row definition, boolean updateClientReference) {
        float value = rowVariables.get(definition.pivot);
        rowVariables.remove(definition.pivot);
        constant += definition.constant * value;
        for (int i = 0; i < definition.rowVariables.size(); i++) {
            rowVariables.add(definition.rowVariables.getVariable(i), definition.rowVariables.getValue(i) * value);
        }
    }

    /** Replaces a fixed variable in this row by its value. */
    public void updateFromVariable(LinearSystem system, SolverVariable variable, boolean updateClientReference) {
        constant += variable.value * rowVariables.get(variable);
        rowVariables.remove(variable);
    }

    public void clear() {
        constant = 0;
        pivot = null;
        rowVariables.variables.clear();
        rowVariables.values.clear();
    }

    public boolean isEmpty() {
        return pivot == null && constant == 0 && rowVariables.size() == 0;
    }
}
