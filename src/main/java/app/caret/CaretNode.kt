/*
 * Defines a chain of nodes that each consume one character and return a result; requireChild
 * throws when child is null.
 */
package app.caret

abstract class CaretNode(val child: CaretNode?)
{
    abstract fun consume(character: Char): ConsumeResult

    open fun getFallback() : ConsumeResult?
    {
        return null
    }

    open fun requireChild(): CaretNode
    {
        return child!!
    }

    abstract override fun toString(): String

}
