/*
 * Pairs alternative sequences of conditions with an ordered list of steps that run against a
 * shared Environment. matches succeeds when any group matches in full starting at the given
 * cursor. apply passes a Subject through each step in turn, feeding each step the previous step's
 * result.
 */
package app.filter;

import app.subject.Subject;
import app.cursor.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.environment.Environment;

public class SelectorChain {
    public List<List<Selector.Condition>> groups = new ArrayList<>();
    public List<Selector.Step> steps = new ArrayList<>();
    public Environment context;
    public String description;

    /**
     * Keeps the given lists as they are passed, replacing the empty lists from the field
     * initializers.
     */
    public SelectorChain(Environment context, List<List<Selector.Condition>> groups, List<Selector.Step> steps, String description) {
        this.context = context;
        this.groups = groups;
        this.steps = steps;
        this.description = description;
    }

    // Every condition must match, the cursor moving on after each one.
    public static boolean matchSequence(List<Selector.Condition> sequence, Cursor cursor) {
        for (Selector.Condition c : sequence) {
            if (!c.matches(cursor)) return false;
            cursor = cursor.next();
        }
        return true;
    }

    /**
     * Groups are tried in order and the first full match ends the search; with no groups the
     * result is false.
     */
    public boolean matches(Cursor cursor) {
        for (List<Selector.Condition> originGroup : groups) {
            if (matchSequence(originGroup, cursor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return description;
    }

    /**
     * With no steps, the start subject is returned unchanged.
     */
    public Subject apply(Subject start) {
        Subject current = start;
        for (Selector.Step step : steps) {
            current = step.apply(current, context);
        }
        return current;
    }


}
