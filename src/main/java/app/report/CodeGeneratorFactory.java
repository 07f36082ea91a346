/*
 * Injection provider for CodeGenerator. getInstance returns one shared factory, created lazily
 * through the holder class, while get and newCodeGenerator return a new CodeGenerator on every
 * call.
 */
package app.report;

public final class CodeGeneratorFactory implements javax.inject.Provider {
    public static CodeGeneratorFactory getInstance() {
        return Holder.get2();
    }

    public static CodeGenerator newCodeGenerator() {
        return new CodeGenerator();
    }
    @Override
    public CodeGenerator get() {
        return newCodeGenerator();
    }

    private static final class Holder {
        private static final CodeGeneratorFactory instance = new CodeGeneratorFactory();

        static CodeGeneratorFactory get2() {
            return instance;
        }
    }
}
