// What a TaskProvider's task fetches: information about the client.
package unnamed

class ClientInfo
