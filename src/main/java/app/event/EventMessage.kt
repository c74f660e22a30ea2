package app.event

/**
 * A message a view model sends its screen through defUI.msgEvent.
 */
class EventMessage(val code: Int)
