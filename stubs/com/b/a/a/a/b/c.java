// Stand-in for an obfuscated library class that is not served; AdHelper uses it only as a lock object.
package com.b.a.a.a.b;

public class c {
}
