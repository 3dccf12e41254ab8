/*
 * Converts values between the description form and the code form held by NutricionalEnum
 * constants, for three groups: portion unit, decimal part of a household measure, and household
 * measure used. Each static method accepts a string in either form. It compares that string,
 * ignoring letter case, against every description in its group and then against every code in the
 * group, and returns the opposite form of the first constant that matches. The methods keep no
 * state and never call one another, so they can be called in any order. A string that matches
 * nothing in its group yields an empty string, not null or an exception.
 */
package Nutricional;

/**
 * Classe Extra para realizar a conversão de informação dos enumeradores
 */
public class NutricionalFuncoes {

    /**
     * Converte a unidade da porção de descrição para código e de código para descrição.
     *
     * @param unidadePorcao descrição ou código da unidade da porção
     * @return o valor correspondente, ou vazio se não houver
     */
    public static String getUnidadePorcao(String unidadePorcao) {
        // The input is the receiver of equalsIgnoreCase, so a null argument throws
        // NullPointerException here instead of reaching the empty-string fallback. If a getter
        // returned null, that test would simply be false. The three description tests come before
        // the three code tests, so if a description and a code were equal ignoring case, the
        // description branch would win and a code would be returned. Trace: an input equal to
        // GRAMA's description in any letter case matches this first test and gets GRAMA's code
        // back. An input equal to GRAMA's code fails all three description tests and matches at
        // the fourth.
        if (unidadePorcao.equalsIgnoreCase(NutricionalEnum.TOLEDO_UNIDADE_PORCAO_GRAMA.getDescricao())) {
            // The returned string comes from the enum exactly as stored, so its letter case
            // follows the constant and not the caller's input.
            return NutricionalEnum.TOLEDO_UNIDADE_PORCAO_GRAMA.getCodigo();
        } else if (unidadePorcao.equalsIgnoreCase(NutricionalEnum.TOLEDO_UNIDADE_PORCAO_MILIGRAMA.getDescricao())) {
            return NutricionalEnum.TOLEDO_UNIDADE_PORCAO_MILIGRAMA.getCodigo();
        } else if (unidadePorcao.equalsIgnoreCase(NutricionalEnum.TOLEDO_UNIDADE_PORCAO_UNIDADE.getDescricao())) {
            return NutricionalEnum.TOLEDO_UNIDADE_PORCAO_UNIDADE.getCodigo();
        } else if (unidadePorcao.equalsIgnoreCase(NutricionalEnum.TOLEDO_UNIDADE_PORCAO_GRAMA.getCodigo())) {
            // Reached only after the input matched none of the three descriptions. From here on
            // the direction is reversed, and a code is answered with its description. When a
            // constant is added to this group, it needs one test in each half. A description test
            // placed after the code tests would lose priority against a clashing code.
            return NutricionalEnum.TOLEDO_UNIDADE_PORCAO_GRAMA.getDescricao();
        } else if (unidadePorcao.equalsIgnoreCase(NutricionalEnum.TOLEDO_UNIDADE_PORCAO_MILIGRAMA.getCodigo())) {
            return NutricionalEnum.TOLEDO_UNIDADE_PORCAO_MILIGRAMA.getDescricao();
        } else if (unidadePorcao.equalsIgnoreCase(NutricionalEnum.TOLEDO_UNIDADE_PORCAO_UNIDADE.getCodigo())) {
            return NutricionalEnum.TOLEDO_UNIDADE_PORCAO_UNIDADE.getDescricao();
        } else {
            // The fallback covers anything that is neither a description nor a code of these three
            // constants, including stray spaces, since the comparison does not trim. Callers that
            // need to tell "not found" apart from a real result must check for the empty string.
            return "";
        }
    }

    /**
     * Converte a parte decimal da medida caseira de descrição para código e de código para descrição.
     *
     * @param medidaCaseiraDecimal descrição ou código da parte decimal
     * @return o valor correspondente, ou vazio se não houver
     */
    public static String getMedidaCaseiraDecimal(String medidaCaseiraDecimal) {
        // Same two-pass scheme as the portion-unit lookup, over six constants: six description
        // tests, then six code tests, so at most twelve comparisons before the fallback. A null
        // argument throws NullPointerException at this first call, because the input is the
        // receiver. Trace: an input equal to METADE's code fails all six description tests and the
        // first three code tests, then matches the fourth code test and returns METADE's
        // description.
        if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_VAZIO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_VAZIO.getCodigo();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_QUARTO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_QUARTO.getCodigo();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_TERCO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_TERCO.getCodigo();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_METADE.getDescricao())) {
            // Each branch compares whole strings. A value that only begins or ends like a listed
            // description does not match, and it falls through to the later tests.
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_METADE.getCodigo();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_DOIS_TERCOS.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_DOIS_TERCOS.getCodigo();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_TRES_QUARTOS.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_TRES_QUARTOS.getCodigo();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_VAZIO.getCodigo())) {
            // First branch of the reverse half, reached only when no description matched. Because
            // of this order, a string that is both one constant's description and another's code
            // maps to the first constant's code and never reaches this half.
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_VAZIO.getDescricao();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_QUARTO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_QUARTO.getDescricao();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_TERCO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_UM_TERCO.getDescricao();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_METADE.getCodigo())) {
            // The result's direction cannot be read from the return value alone. Feeding a
            // returned value back in gives the original form again only if that value matches no
            // earlier branch.
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_METADE.getDescricao();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_DOIS_TERCOS.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_DOIS_TERCOS.getDescricao();
        } else if (medidaCaseiraDecimal.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_TRES_QUARTOS.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_DECIMAL_TRES_QUARTOS.getDescricao();
        } else {
            // Unmatched input ends here with an empty string. As with the other lookups, there is
            // no logging and no exception, so a wrong value passes on silently unless the caller
            // checks.
            return "";
        }
    }

    /**
     * Converte a medida caseira utilizada de descrição para código e de código para descrição.
     *
     * @param medidaCaseiraUtilizada descrição ou código da medida caseira
     * @return o valor correspondente, ou vazio se não houver
     */
    public static String getMedidaCaseiraUtilizada(String medidaCaseiraUtilizada) {
        // The largest group: 27 constants, tested first by description and then by code, so up to
        // 54 comparisons run before the fallback. Order matters in the same way as in the other
        // two methods. The first equal match, ignoring case, wins, and the description half is
        // searched completely before any code is tried. A null argument throws
        // NullPointerException on this first call.
        if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_SOPA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_SOPA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CAFE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CAFE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CHA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CHA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_XICARA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_XICARA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DE_XICARA.getDescricao())) {
            // DE_XICARA and XICARA are distinct constants, and equalsIgnoreCase compares whole
            // strings. So whichever description comes first, the input must equal it exactly,
            // apart from case, to match. One name containing the other does not cause a false
            // match here.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DE_XICARA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_UNIDADE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_UNIDADE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PACOTE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PACOTE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA_FINA.getDescricao())) {
            // The same holds for FATIA_FINA and FATIA. An input equal to FATIA_FINA's description
            // matches this branch only, because the earlier FATIA test required the whole string
            // to be equal.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA_FINA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PEDACO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PEDACO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FOLHA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FOLHA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PAO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PAO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISCOITO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISCOITO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISNAGUINHA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISNAGUINHA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DISCO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DISCO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COPO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COPO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PORCAO.getDescricao())) {
            // PORCAO here belongs to the household-measure group and is looked up only by this
            // method. getUnidadePorcao tests a separate set of constants.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PORCAO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_TABLETE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_TABLETE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_SACHE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_SACHE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_ALMONDEGA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_ALMONDEGA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BIFE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BIFE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FILE.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FILE.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_CONCHA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_CONCHA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BALA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BALA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PRATO_FUNDO.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PRATO_FUNDO.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PITADA.getDescricao())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PITADA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_LATA.getDescricao())) {
            // LATA is the last description test. An input that gets past it is either a code from
            // this group or unknown.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_LATA.getCodigo();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_SOPA.getCodigo())) {
            // Start of the code-to-description half, reached only when none of the 27 descriptions
            // matched. The codes are tried in the same constant order as the descriptions above.
            // Keep both halves in step when adding or removing a constant, or one direction of the
            // conversion will be lost.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_SOPA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CAFE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CAFE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CHA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CHA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_XICARA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_XICARA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DE_XICARA.getCodigo())) {
            // Trace: an input equal to DE_XICARA's code fails all 27 description tests and the
            // four code tests before this one, then returns DE_XICARA's description.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DE_XICARA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_UNIDADE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_UNIDADE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PACOTE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PACOTE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA_FINA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FATIA_FINA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PEDACO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PEDACO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FOLHA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FOLHA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PAO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PAO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISCOITO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISCOITO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISNAGUINHA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BISNAGUINHA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DISCO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_DISCO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COPO.getCodigo())) {
            // A code is answered with a description and never with another code. Calling the
            // method twice on a code therefore returns the code, provided the description matches
            // no earlier branch.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_COPO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PORCAO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PORCAO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_TABLETE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_TABLETE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_SACHE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_SACHE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_ALMONDEGA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_ALMONDEGA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BIFE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BIFE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FILE.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_FILE.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_CONCHA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_CONCHA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BALA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_BALA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PRATO_FUNDO.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PRATO_FUNDO.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PITADA.getCodigo())) {
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_PITADA.getDescricao();
        } else if (medidaCaseiraUtilizada.equalsIgnoreCase(NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_LATA.getCodigo())) {
            // The final match, on LATA's code, returns LATA's description. Code lookups near the
            // end of the chain pay for every earlier comparison.
            return NutricionalEnum.TOLEDO_MEDIDA_UTILIZADA_LATA.getDescricao();
        } else {
            // The fallback for input outside this group, including values from the other two
            // groups unless they happen to equal a string here. The caller receives an empty
            // string and must treat it as "no conversion".
            return "";
        }
    }

}
