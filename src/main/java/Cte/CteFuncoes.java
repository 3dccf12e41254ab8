/*
 * Static lookups for the CT-e code, mapping environment labels and codes in both directions and
 * state abbreviations to IBGE codes. Every comparison calls equals on the argument, so matching is
 * exact and case-sensitive, and a null argument throws NullPointerException at the first test.
 */
package Cte;

/**
 * Lookups of the CT-e screens and processes, each working both ways like those of MdfeFuncoes.
 */
public class CteFuncoes {

    /**
     * "PRODUCAO" and "HOMOLOGACAO" give the environment codes "1" and "2", and the codes give the
     * labels back. Anything else gives "".
     */
    public static String ambiente(String ambiente) {
        // Codes are tested before labels; no code equals a label, so each input matches at most
        // one branch and the order changes no result.
        if (ambiente.equals("1")) {
            return "PRODUCAO";
        } else if (ambiente.equals("2")) {
            return "HOMOLOGACAO";
        } else if (ambiente.equals("PRODUCAO")) {
            return "1";
        } else if (ambiente.equals("HOMOLOGACAO")) {
            return "2";
        }
        // Reached for any other text, including "producao" or " 1", since nothing trims or changes
        // case.
        return "";
    }

    /**
     * The IBGE code of a state abbreviation ("SP" gives "35"). An unknown abbreviation gives "".
     */
    public static String codUF(String uf) {
        // Exact comparisons over 27 abbreviations, one branch each; "sp" or "SP " give "" because
        // nothing normalises the input.
        if (uf.equals("RO")) {
            return "11";
        } else if (uf.equals("AC")) {
            return "12";
        } else if (uf.equals("AM")) {
            return "13";
        } else if (uf.equals("RR")) {
            return "14";
        } else if (uf.equals("PA")) {
            return "15";
        } else if (uf.equals("AP")) {
            return "16";
        } else if (uf.equals("TO")) {
            return "17";
        } else if (uf.equals("MA")) {
            return "21";
        } else if (uf.equals("PI")) {
            return "22";
        } else if (uf.equals("CE")) {
            return "23";
        } else if (uf.equals("RN")) {
            return "24";
        } else if (uf.equals("PB")) {
            return "25";
        } else if (uf.equals("PE")) {
            return "26";
        } else if (uf.equals("AL")) {
            return "27";
        } else if (uf.equals("SE")) {
            return "28";
        } else if (uf.equals("BA")) {
            return "29";
        } else if (uf.equals("MG")) {
            return "31";
        } else if (uf.equals("ES")) {
            return "32";
        } else if (uf.equals("RJ")) {
            return "33";
        } else if (uf.equals("SP")) {
            return "35";
        } else if (uf.equals("PR")) {
            return "41";
        } else if (uf.equals("SC")) {
            return "42";
        } else if (uf.equals("RS")) {
            return "43";
        } else if (uf.equals("MS")) {
            return "50";
        } else if (uf.equals("MT")) {
            return "51";
        } else if (uf.equals("GO")) {
            return "52";
        } else if (uf.equals("DF")) {
            return "53";
        }
        // An unknown state yields "" rather than an exception, so callers get an empty code and
        // must check for it before building anything from it.
        return "";
    }
}
