// Stand-in for the Facebook SDK (an AAR): a Graph API request, here only its path.
package com.facebook

class GraphRequest(val graphPath: String?)
