// Stand-in for XPopup (not served by the registry): confirm listener.
package com.lxj.xpopup.b;

public interface c {
    void a();
}
