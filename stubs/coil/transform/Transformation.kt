// Stand-in for Coil's Transformation (io.coil-kt, served only as an AAR): the type a request
// listener is told of; nothing transforms here.
package coil.transform

interface Transformation
