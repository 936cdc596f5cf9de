package app.caret

/** What a node's consuming one character gives: the node to go on from, the character to insert and the value's character. */
data class ConsumeResult(val state: CaretNode?, val insert: Char?, val value: Char?)
