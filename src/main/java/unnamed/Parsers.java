/*
 * Turns a formula string into a BudList by lexing it into tokens, then parsing them against the
 * defined names with the shared AddressListParser.
 */
package unnamed;

import java.io.StringReader;

/**
 * Converte expressões de fórmula na representação usada pela aplicação.
 */
public class Parsers {
    protected Parsers(){
        super();
        return;
    }
    
    /**
     * Instância compartilhada.
     */
    public static final Parsers INSTANCE = new Parsers();
    
    public BudList parseFormula(String strExpr, Capability definedNamesValue) throws ParseFailureException {
        FormulaLexer lex = new FormulaLexer(new StringReader(strExpr));
        return AddressListParser.getInstance().parseMailboxes(lex.readTokens(), definedNamesValue);
    }
}
