package androidx.appcompat.widget;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

/** A menu presenter: c is the menu it presents and e the callback told when its menus open and close. */
public class l_2 {
    public MenuBuilder c;
    public MenuPresenterCallback e;
}
