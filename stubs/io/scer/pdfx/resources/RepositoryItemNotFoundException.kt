// Stand-in for the pdfx Flutter plugin's Android half (io.scer.pdfx, not on Maven Central): a
// document or page id that its repository does not hold.
package io.scer.pdfx.resources

class RepositoryItemNotFoundException(id: String) : Exception("Item with id $id not found")
