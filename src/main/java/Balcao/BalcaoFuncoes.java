package Balcao;

public class BalcaoFuncoes {
    
    // Returns the text past the first line's width, cut to the second line's width and preceded by a line break
    public String escreveLinha2(String linha, int tamanhoPrimeiraLinha, int tamanhoSegundaLinha){

        String linha2 = "";

        // When linha fits within the first width, the result is "" and no line break is added. For
        // example, 50 characters with widths 30 and 15 give "\n" plus characters 30 to 44.
        if (linha.length() > tamanhoPrimeiraLinha) {
            linha2 = linha.substring(tamanhoPrimeiraLinha, linha.length());

            if (linha2.length() > tamanhoSegundaLinha) {
                linha2 = linha2.substring(0, tamanhoSegundaLinha);
            }

            linha2 = "\n" + linha2;

        }

        return linha2;
    }
}
