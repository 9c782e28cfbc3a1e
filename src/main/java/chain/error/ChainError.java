package chain.error;

/**
 * unchecked base of the chain framework's errors
 */
public
class ChainError extends RuntimeException
{
}
