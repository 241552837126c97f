// Stand-in for Google Play services' Google+ client, which is never requested here.
package com.google.android.gms.plus;

public class PlusClient {
}
