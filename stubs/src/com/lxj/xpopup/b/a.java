// Stand-in for XPopup (not served by the registry): cancel listener.
package com.lxj.xpopup.b;

public interface a {
    void a();
}
