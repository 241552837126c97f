// Stand-in for Google Play services' app state client, which is never requested here.
package com.google.android.gms.appstate;

public class AppStateClient {
}
