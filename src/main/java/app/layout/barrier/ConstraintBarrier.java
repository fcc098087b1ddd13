package app.layout.barrier;

import app.layout.solver.LinearSystem;
import app.layout.solver.SolverVariable;

import java.util.HashMap;

/**
 * A zero-width line placed at the outer edge of its referenced widgets on one side. It takes a
 * fixed position when all of those widgets are already placed, and otherwise it adds solver
 * constraints.
 */
public class ConstraintBarrier extends DialogHelper {

  // sides of the barrier, also the indices into the anchors array
  private static final int LEFT = 0;
  private static final int RIGHT = 1;
  private static final int TOP = 2;
  private static final int BOTTOM = 3;

  // directions handed to the referenced widgets
  private static final int HORIZONTAL = 0;
  private static final int VERTICAL = 1;

  /**
   * Must be LEFT, RIGHT, TOP or BOTTOM. Any other value makes apply() return once the anchor
   * variables exist, and makes getBarrierDirection() return -1.
   */
  private int barrierSide = 0;
  private boolean allowsGoneWidgets = true;
  private boolean resolved = false;
  private int margin = 0;

  /**
   * Set if widgets that are not visible also count for the barrier (default true)
   *
   * @param allowed true if widgets that are not visible are taken into account
   */
  public void setAllowsGoneWidgets(boolean allowed) {
    allowsGoneWidgets = allowed;
  }

  /**
   * Indicate whether this barrier is resolved (ready to be used)
   *
   * @return true if the barrier is resolved, false otherwise
   */
  @Override
  public boolean isResolved() {
    return resolved;
  }

  /**
   * Utility method to resolve the position of the barrier given the referenced widgets
   *
   * @return true if the resolution has been successfully performed
   */
  public boolean resolve() {
    // The barrier can be resolved if all elements are resolved
    boolean allSolved = true;
    for (int i = 0; i < widgetCount; i++) {
      ChatMessageBinder widget = widgets[i];
      // Widgets that are not visible are skipped only when allowsGoneWidgets is false.
      if (allowsGoneWidgets || widget.isVisible()) {
        if ((barrierSide == LEFT || barrierSide == RIGHT) && !widget.isResolved()) {
          allSolved = false;
        }
        if ((barrierSide == TOP || barrierSide == BOTTOM) && !widget.isSatisfied()) {
          allSolved = false;
        }
      }
    }
    // If every widget is skipped as not visible, allSolved stays true, so the position becomes
    // just the margin.
    if (allSolved && widgetCount > 0) {
      int position = 0;
      boolean setPosition = false;
      for (int i = 0; i < widgetCount; i++) {
        ChatMessageBinder widget = widgets[i];
        if (allowsGoneWidgets || widget.isVisible()) {
          // Seeding from the first counted widget keeps min/max from comparing against the initial
          // 0.
          if (!setPosition) {
            setPosition = true;
            if (barrierSide == LEFT) {
              position = widget.getAnchor(ChatView.Side.LEFT).getMargin();
            } else if (barrierSide == RIGHT) {
              position = widget.getAnchor(ChatView.Side.RIGHT).getMargin();
            } else if (barrierSide == TOP) {
              position = widget.getAnchor(ChatView.Side.TOP).getMargin();
            } else if (barrierSide == BOTTOM) {
              position = widget.getAnchor(ChatView.Side.BOTTOM).getMargin();
            }
          }
          // Left and top take the smallest anchor margin, right and bottom the largest. For
          // example, a LEFT barrier over margins 12, 8 and 20 with margin 4 resolves to 8 + 4 =
          // 12.
          if (barrierSide == LEFT) {
            position = Math.min(position, widget.getAnchor(ChatView.Side.LEFT).getMargin());
          } else if (barrierSide == RIGHT) {
            position = Math.max(position, widget.getAnchor(ChatView.Side.RIGHT).getMargin());
          } else if (barrierSide == TOP) {
            position = Math.min(position, widget.getAnchor(ChatView.Side.TOP).getMargin());
          } else if (barrierSide == BOTTOM) {
            position = Math.max(position, widget.getAnchor(ChatView.Side.BOTTOM).getMargin());
          }
        }
      }
      position += margin;

      // Both bounds get the same value, so the barrier has no extent.
      if (barrierSide == LEFT || barrierSide == RIGHT) {
        setHorizontalBounds(position, position);
      } else {
        setVerticalBounds(position, position);
      }
      resolved = true;
      return true;
    }
    return false;
  }

  /**
   * Indicate the margin of the points we're creating the barrier with
   */
  public void setMargin(int m) {
    margin = m;
  }

  /**
   * @return the margin of the points we're creating the barrier with
   */
  public int getMargin() {
    return margin;
  }

  /**
   * Sets the side the barrier has to be drawn on
   *
   * @param type the side: 0 left, 1 right, 2 top, 3 bottom
   */
  public void setBarrierSide(int type) {
    barrierSide = type;
  }

  /**
   * @return the side the barrier is on
   */
  public int getBarrierSide() {
    return barrierSide;
  }

  /**
   * Sets the direction of the widget either horizontally or vertically,
   * depending on what the barrier requires.
   */
  public void setWidgetDirections() {
    for (int i = 0; i < widgetCount; i++) {
      ChatMessageBinder widget = widgets[i];
      if (barrierSide == LEFT || barrierSide == RIGHT) {
        widget.setBarrierDirection(HORIZONTAL, true);
      } else if (barrierSide == TOP || barrierSide == BOTTOM) {
        widget.setBarrierDirection(VERTICAL, true);
      }
    }
  }

  /**{@inheritDoc}*/
  @Override
  public void copyFrom(ChatMessageBinder src, HashMap<ChatMessageBinder, ChatMessageBinder> map) {
    super.copyFrom(src, map);
    // Throws ClassCastException when src is not a ConstraintBarrier. The resolved flag is not
    // copied.
    ConstraintBarrier srcBarrier = (ConstraintBarrier) src;
    barrierSide = srcBarrier.barrierSide;
    allowsGoneWidgets = srcBarrier.allowsGoneWidgets;
    margin = srcBarrier.margin;
  }

  /**
   * Indicate whether the barrier also should have gone widgets in its calculation
   *
   * @return true if widgets that are not visible are taken into account
   */
  public boolean isAllowsGoneWidgets() {
    return allowsGoneWidgets;
  }

  /**{@inheritDoc}*/
  @Override
  public void apply(LinearSystem system, boolean optimize) {
    // Fill the array by side index before indexing it with barrierSide below.
    anchors[0] = left;
    anchors[2] = top;
    anchors[1] = right;
    anchors[3] = bottom;
    for (int i = 0; i < anchors.length; i++) {
      anchors[i].solverVariable = system.createVariable(anchors[i]);
    }
    if (!(barrierSide >= 0 && barrierSide < 4)) {
      return;
    }
    ChatView barrierAnchor = anchors[barrierSide];
    boolean barrierConnected = false;
    boolean hasMatchConstraintWidgets = false;

    if (!resolved) {
      resolve();
    }

    // Consumes the resolved state, so the next apply() resolves again. Fixed bounds only need the
    // anchors registered, not the per-widget inequalities.
    if (resolved) {
      resolved = false;
      if (barrierSide == LEFT || barrierSide == RIGHT) {
        system.addConstraint(left.solverVariable, weakStrength);
        system.addConstraint(right.solverVariable, weakStrength);
      } else if (barrierSide == TOP || barrierSide == BOTTOM) {
        system.addConstraint(top.solverVariable, strongStrength);
        system.addConstraint(bottom.solverVariable, strongStrength);
      }
      return;
    }

    // A stretched widget constrained on both ends of the barrier axis makes the inequalities below
    // use their match-constraint form. It also keeps the barrier from counting as connected.
    for (int i = 0; i < widgetCount; i++) {
      ChatMessageBinder widget = widgets[i];
      if (allowsGoneWidgets || widget.isVisible()) {
        if (((barrierSide == LEFT || barrierSide == RIGHT) && widget
            .getHorizontalBehavior() == ChatMessageBinder.Behavior.MATCH_CONSTRAINT)
            && widget.left.target != null && widget.right.target != null) {
          hasMatchConstraintWidgets = true;
        } else if (((barrierSide == TOP || barrierSide == BOTTOM) && widget
            .getVerticalBehavior() == ChatMessageBinder.Behavior.MATCH_CONSTRAINT)
            && widget.top.target != null && widget.bottom.target != null) {
          hasMatchConstraintWidgets = true;
        }
      }
    }
    boolean hasDanglingDimension =
        left.isConnected() || right.isConnected();
    boolean hasDanglingVerticalAxis =
        top.isConnected() || bottom.isConnected();
    if (!hasMatchConstraintWidgets && (
        (barrierSide == LEFT && hasDanglingDimension)
            || (barrierSide == TOP && hasDanglingVerticalAxis)
            || (barrierSide == RIGHT && hasDanglingDimension)
            || (barrierSide == BOTTOM && hasDanglingVerticalAxis))) {
      barrierConnected = true;
    }

    // strength of the equality between the barrier and each widget
    int barrierType = 5;
    // A barrier that is not anchored by anything else binds to the widget edges with strength 4
    // instead of 5.
    if (!barrierConnected) {
      barrierType = 4;
    }

    for (int i = 0; i < widgetCount; i++) {
      ChatMessageBinder widget = widgets[i];
      if (!allowsGoneWidgets && !widget.isVisible()) {
        continue;
      }
      SolverVariable variable = system.createVariable(widget.anchors[barrierSide]);
      widget.anchors[barrierSide].solverVariable = variable;
      int itemMargin = 0;
      // Only a widget edge attached back to this barrier adds its own margin to the offset.
      if (widget.anchors[barrierSide].target != null
          && widget.anchors[barrierSide].target.owner == this) {
        itemMargin = widget.anchors[barrierSide].margin + itemMargin;
      }
      // Left and top barriers get a lower-than bound against each widget edge, right and bottom
      // ones a greater-than bound. The item margin is subtracted in the first case and added in
      // the second.
      if (barrierSide == LEFT || barrierSide == TOP) {
        system.addLowerThan(barrierAnchor.solverVariable, variable, margin - itemMargin,
            hasMatchConstraintWidgets);
      } else {
        system.addGreaterThan(barrierAnchor.solverVariable, variable, margin + itemMargin,
            hasMatchConstraintWidgets);
      }
      system.addEquality(barrierAnchor.solverVariable, variable, margin + itemMargin,
          barrierType);
    }
    // Pins the opposite edge onto the barrier edge so the barrier stays zero-width, then ties that
    // edge to both parent edges with the given strengths.
    if (barrierSide == LEFT) {
      system.addEquality(right.solverVariable, left.solverVariable, 0, 8);
      system.addEquality(left.solverVariable, parent.right.solverVariable, 0, 4);
      system.addEquality(left.solverVariable, parent.left.solverVariable, 0, 0);
    } else if (barrierSide == RIGHT) {
      system.addEquality(left.solverVariable, right.solverVariable, 0, 8);
      system.addEquality(left.solverVariable, parent.left.solverVariable, 0, 4);
      system.addEquality(left.solverVariable, parent.right.solverVariable, 0, 0);
    } else if (barrierSide == TOP) {
      system.addEquality(bottom.solverVariable, top.solverVariable, 0, 8);
      system.addEquality(top.solverVariable, parent.bottom.solverVariable, 0, 4);
      system.addEquality(top.solverVariable, parent.top.solverVariable, 0, 0);
    } else if (barrierSide == BOTTOM) {
      system.addEquality(top.solverVariable, bottom.solverVariable, 0, 8);
      system.addEquality(top.solverVariable, parent.top.solverVariable, 0, 4);
      system.addEquality(top.solverVariable, parent.bottom.solverVariable, 0, 0);
    }
  }

  @Override
  public String toString() {
    String result = "[Barrier] " + getDebugName() + " {";
    for (int i = 0; i < widgetCount; i++) {
      ChatMessageBinder widget = widgets[i];
      if (i > 0) {
        result += ", ";
      }
      result += widget.getDebugName();
    }
    result += "}";
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean isVisible() {
    // Consider visible all the time
    return true;
  }

  /**
   * @return 0 for a left or right barrier, 1 for a top or bottom barrier, -1 otherwise
   */
  public int getBarrierDirection() {
    if (barrierSide == LEFT || barrierSide == RIGHT) {
      return HORIZONTAL;
    } else if (barrierSide == TOP || barrierSide == BOTTOM) {
      return VERTICAL;
    }
    return -1;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean isSatisfied() {
    return resolved;
  }
}
