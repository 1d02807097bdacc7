package nl.dalranor.app.mall.model.net;

/**
 * Base of SendEmailRequest: the same client, host and schedulers as UseCase.
 */
public abstract class UseCase4<T> extends UseCase<T> {
}
