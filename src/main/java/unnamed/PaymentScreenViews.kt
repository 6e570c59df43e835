/*
 * The parts a payment screen view is made of: the screen itself, its error display, its cards and
 * its progress indicator.
 */
package unnamed

interface BaseView

interface ErrorView

interface CardsView

interface ProgressView
