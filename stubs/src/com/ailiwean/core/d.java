// Stand-in for the QR scanner library (not served by the registry): receives the scanned text.
package com.ailiwean.core;

public interface d {
    void a(String text);
}
