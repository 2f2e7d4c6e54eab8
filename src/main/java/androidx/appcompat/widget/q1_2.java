package androidx.appcompat.widget;

/** Marks the menu callback of an ActionMenuView's menu; it declares no method of its own. */
public interface q1_2 {
}
