package message

/** EventBus events posted and received across the app. */
class PageTypeBean(val type: Int)

class MessageTypeBean(val type: Int)

/** The work-order filter chosen in WorkOrderFragment, applied by the list tab whose title matches. */
class OrderQuery(
    val beginTime: String,
    val endTime: String,
    val createUser: String,
    val handler: String,
    val transferUser: String,
    val orderPriorities: ArrayList<Int>,
    val orderStates: ArrayList<Int>,
    val orderTypes: ArrayList<Int>,
    val orderEvaluateStates: ArrayList<Int>,
    val title: String
)
class MessageUnreadCount(val content: String)
