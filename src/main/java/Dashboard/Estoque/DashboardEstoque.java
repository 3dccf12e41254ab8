/*
 * Holds figures for three groups of stock views, marked by the section headers: a block of E_
 * fields, a block of ABC_ fields and a block of SUG_ fields. Every field is public and also has a
 * plain getter and setter, so writes through either route land in the same field. No method
 * computes, checks or links any value. The only behaviour is the natural ordering, which ranks
 * instances by ABC_valor_total from largest to smallest, so a List of them can be sorted with
 * Collections.sort.
 */
package Dashboard.Estoque;

public class DashboardEstoque implements Comparable<DashboardEstoque> {

    //###############################################################################################################
    // DADOS DO DASHBOARD PADRÃO
    //###############################################################################################################
    public int E_produtos_ativos;
    /**
     * Quantities here are doubles, while counts such as E_produtos_ativos and E_estoque_critico
     * are ints, so fractional amounts fit in this field but not in the int fields.
     */
    public double E_qtde_itens;
    public int E_estoque_critico;
    /**
     * Held independently of E_estoque_critico and E_produtos_ativos. Nothing here divides one by
     * the other, so the caller sets the percentage, and its scale (for example 0.25 or 25) is
     * whatever was written.
     */
    public double E_estoque_critico_perc; 
    public double E_estoque_total; 
    public double E_total_custo; 
    public double E_total_venda;
    /**
     * E_total_lucro_reais and E_total_lucro_perc are not derived from E_total_venda or
     * E_total_custo here. All four keep whatever values were last assigned, so they agree only if
     * the caller made them agree.
     */
    public double E_total_lucro_reais;
    public double E_total_lucro_perc;
    //###############################################################################################################
    // DADOS DO DASHBOARD PADRÃO -  FIM
    //###############################################################################################################

    //###############################################################################################################
    // DADOS PARA INTEGRAÇÃO DA CURVA ABC
    //###############################################################################################################
    public int ABC_id_empresa;
    /**
     * Identifiers are stored but play no part in ordering. Two instances with the same
     * ABC_id_produto are still separate entries, and compareTo ranks them only by ABC_valor_total.
     */
    public int ABC_id_produto;
    /**
     * String fields in this class have no initializer, so they stay null until set, and code that
     * formats them has to expect null.
     */
    public String ABC_codigo_barras;
    public String ABC_produto;
    public String ABC_categoria;
    /**
     * ABC_qtde, ABC_valor and ABC_valor_total are separate fields. The class never checks that
     * ABC_valor_total equals ABC_qtde times ABC_valor, so compareTo ranks on whatever total was
     * stored.
     */
    public double ABC_qtde;
    public double ABC_valor; 
    /**
     * The sort key used by compareTo. Changing it on an element already in a sorted list does not
     * reorder that list; the list has to be sorted again.
     */
    public double ABC_valor_total;
    public double ABC_margem_lucro_medio;
    public double ABC_estoque_atual;
    /**
     * ABC_perc and ABC_acumulado_perc are plain storage. The class computes no share of the total
     * and no running sum, so a new instance holds 0.0 for both until a caller assigns them.
     */
    public double ABC_perc;
    public double ABC_acumulado_perc;  
    public int ABC_dias_sem_movimento;  
    /**
     * The bare ABC field, distinct from every ABC_ prefixed field. It is null until set, and
     * nothing here derives it from ABC_acumulado_perc or any other field.
     */
    public String ABC;
    //###############################################################################################################
    // DADOS PARA INTEGRAÇÃO DA CURVA ABC - FIM
    //###############################################################################################################

    //###############################################################################################################
    // DADOS PARA O DASHBOARD DE ESTOQUE SUGERIDO
    //###############################################################################################################
    public int SUG_id_produto;
    /**
     * The SUG_ block repeats several ABC_ fields (product, barcode, category, current stock, days
     * without movement) as separate storage. Setting a field in one block leaves the matching
     * field in the other block unchanged.
     */
    public String SUG_codigo_barras;
    public String SUG_produto;
    public String SUG_fornecedor;
    public String SUG_categoria;
    public String SUG_fabricante; 
    public double SUG_ultimo_preco_compra; 
    public double SUG_custo_atual; 
    public double SUG_custo_medio; 
    public double SUG_venda_atual; 
    public double SUG_venda_medio; 
    public double SUG_lucro_medio; 
    public double SUG_estoque_atual; 
    public double SUG_estoque_minimo; 
    public double SUG_qtde_vendida;
    /**
     * Stored as given; no method divides SUG_qtde_vendida by a day count to fill it.
     */
    public double SUG_media_diaria;     
    public double SUG_total_vendido; 
    /**
     * SUG_qtde_sugerida and SUG_total_sugerido are likewise independent. Nothing multiplies the
     * quantity by a cost, so both have to be assigned for the pair to be consistent.
     */
    public double SUG_qtde_sugerida; 
    public double SUG_total_sugerido; 
    public int SUG_dias_sem_movimento;
    //###############################################################################################################
    // DADOS PARA O DASHBOARD DE ESTOQUE SUGERIDO - FIM
    //###############################################################################################################
    
    
    
    //###############################################################################################################
    //   DASHBOARD PADRÃO - GETTERS E SETTERS
    //###############################################################################################################
    public int getE_produtos_ativos() {
        return E_produtos_ativos;
    }

    /**
     * Setters in this class copy the argument with no range or null check, so negative amounts,
     * NaN or null strings are stored as they are.
     */
    public void setE_produtos_ativos(int E_produtos_ativos) {
        this.E_produtos_ativos = E_produtos_ativos;
    }

    public double getE_qtde_itens() {
        return E_qtde_itens;
    }

    public void setE_qtde_itens(double E_qtde_itens) {
        this.E_qtde_itens = E_qtde_itens;
    }

    public int getE_estoque_critico() {
        return E_estoque_critico;
    }

    public void setE_estoque_critico(int E_estoque_critico) {
        this.E_estoque_critico = E_estoque_critico;
    }

    public double getE_estoque_critico_perc() {
        return E_estoque_critico_perc;
    }

    public void setE_estoque_critico_perc(double E_estoque_critico_perc) {
        this.E_estoque_critico_perc = E_estoque_critico_perc;
    }

    public double getE_estoque_total() {
        return E_estoque_total;
    }

    public void setE_estoque_total(double E_estoque_total) {
        this.E_estoque_total = E_estoque_total;
    }

    public double getE_total_custo() {
        return E_total_custo;
    }

    public void setE_total_custo(double E_total_custo) {
        this.E_total_custo = E_total_custo;
    }

    public double getE_total_venda() {
        return E_total_venda;
    }

    public void setE_total_venda(double E_total_venda) {
        this.E_total_venda = E_total_venda;
    }

    public double getE_total_lucro_reais() {
        return E_total_lucro_reais;
    }

    public void setE_total_lucro_reais(double E_total_lucro_reais) {
        this.E_total_lucro_reais = E_total_lucro_reais;
    }

    public double getE_total_lucro_perc() {
        return E_total_lucro_perc;
    }

    public void setE_total_lucro_perc(double E_total_lucro_perc) {
        this.E_total_lucro_perc = E_total_lucro_perc;
    }

    //###############################################################################################################
    //   INTEGRAÇÃO ABC - GETTERS E SETTERS
    //###############################################################################################################
    public int getABC_id_empresa() {
        return ABC_id_empresa;
    }

    public void setABC_id_empresa(int ABC_id_empresa) {
        this.ABC_id_empresa = ABC_id_empresa;
    }

    public int getABC_id_produto() {
        return ABC_id_produto;
    }

    public void setABC_id_produto(int ABC_id_produto) {
        this.ABC_id_produto = ABC_id_produto;
    }

    public String getABC_codigo_barras() {
        return ABC_codigo_barras;
    }

    public void setABC_codigo_barras(String ABC_codigo_barras) {
        this.ABC_codigo_barras = ABC_codigo_barras;
    }

    public String getABC_produto() {
        return ABC_produto;
    }

    public void setABC_produto(String ABC_produto) {
        this.ABC_produto = ABC_produto;
    }

    public String getABC_categoria() {
        return ABC_categoria;
    }

    public void setABC_categoria(String ABC_categoria) {
        this.ABC_categoria = ABC_categoria;
    }

    public double getABC_qtde() {
        return ABC_qtde;
    }

    public void setABC_qtde(double ABC_qtde) {
        this.ABC_qtde = ABC_qtde;
    }

    public double getABC_valor() {
        return ABC_valor;
    }

    public void setABC_valor(double ABC_valor) {
        this.ABC_valor = ABC_valor;
    }

    public double getABC_valor_total() {
        return ABC_valor_total;
    }

    public void setABC_valor_total(double ABC_valor_total) {
        this.ABC_valor_total = ABC_valor_total;
    }

    public double getABC_margem_lucro_medio() {
        return ABC_margem_lucro_medio;
    }

    public void setABC_margem_lucro_medio(double ABC_margem_lucro_medio) {
        this.ABC_margem_lucro_medio = ABC_margem_lucro_medio;
    }

    public double getABC_estoque_atual() {
        return ABC_estoque_atual;
    }

    public void setABC_estoque_atual(double ABC_estoque_atual) {
        this.ABC_estoque_atual = ABC_estoque_atual;
    }

    public double getABC_perc() {
        return ABC_perc;
    }

    public void setABC_perc(double ABC_perc) {
        this.ABC_perc = ABC_perc;
    }

    public double getABC_acumulado_perc() {
        return ABC_acumulado_perc;
    }

    public void setABC_acumulado_perc(double ABC_acumulado_perc) {
        this.ABC_acumulado_perc = ABC_acumulado_perc;
    }
    
    /**
     * Reads the bare ABC field, not any of the ABC_ prefixed ones.
     */
    public String getABC() {
        return ABC;
    }

    public void setABC(String ABC) {
        this.ABC = ABC;
    }

    
    
    //###############################################################################################################
    //   INTEGRAÇÃO SUGESTÃO DE COMPRA - GETTERS E SETTERS
    //###############################################################################################################
    public int getSUG_id_produto() {
        return SUG_id_produto;
    }

    public void setSUG_id_produto(int SUG_id_produto) {
        this.SUG_id_produto = SUG_id_produto;
    }

    public String getSUG_codigo_barras() {
        return SUG_codigo_barras;
    }

    public void setSUG_codigo_barras(String SUG_codigo_barras) {
        this.SUG_codigo_barras = SUG_codigo_barras;
    }

    public String getSUG_produto() {
        return SUG_produto;
    }

    public void setSUG_produto(String SUG_produto) {
        this.SUG_produto = SUG_produto;
    }

    public String getSUG_fornecedor() {
        return SUG_fornecedor;
    }

    public void setSUG_fornecedor(String SUG_fornecedor) {
        this.SUG_fornecedor = SUG_fornecedor;
    }

    public String getSUG_categoria() {
        return SUG_categoria;
    }

    public void setSUG_categoria(String SUG_categoria) {
        this.SUG_categoria = SUG_categoria;
    }

    public String getSUG_fabricante() {
        return SUG_fabricante;
    }

    public void setSUG_fabricante(String SUG_fabricante) {
        this.SUG_fabricante = SUG_fabricante;
    }

    public double getSUG_ultimo_preco_compra() {
        return SUG_ultimo_preco_compra;
    }

    public void setSUG_ultimo_preco_compra(double SUG_ultimo_preco_compra) {
        this.SUG_ultimo_preco_compra = SUG_ultimo_preco_compra;
    }

    public double getSUG_custo_atual() {
        return SUG_custo_atual;
    }

    public void setSUG_custo_atual(double SUG_custo_atual) {
        this.SUG_custo_atual = SUG_custo_atual;
    }

    public double getSUG_custo_medio() {
        return SUG_custo_medio;
    }

    public void setSUG_custo_medio(double SUG_custo_medio) {
        this.SUG_custo_medio = SUG_custo_medio;
    }

    public double getSUG_venda_atual() {
        return SUG_venda_atual;
    }

    public void setSUG_venda_atual(double SUG_venda_atual) {
        this.SUG_venda_atual = SUG_venda_atual;
    }

    public double getSUG_venda_medio() {
        return SUG_venda_medio;
    }

    public void setSUG_venda_medio(double SUG_venda_medio) {
        this.SUG_venda_medio = SUG_venda_medio;
    }

    public double getSUG_lucro_medio() {
        return SUG_lucro_medio;
    }

    public void setSUG_lucro_medio(double SUG_lucro_medio) {
        this.SUG_lucro_medio = SUG_lucro_medio;
    }

    public double getSUG_estoque_atual() {
        return SUG_estoque_atual;
    }

    public void setSUG_estoque_atual(double SUG_estoque_atual) {
        this.SUG_estoque_atual = SUG_estoque_atual;
    }

    public double getSUG_estoque_minimo() {
        return SUG_estoque_minimo;
    }

    public void setSUG_estoque_minimo(double SUG_estoque_minimo) {
        this.SUG_estoque_minimo = SUG_estoque_minimo;
    }

    public double getSUG_qtde_vendida() {
        return SUG_qtde_vendida;
    }

    public void setSUG_qtde_vendida(double SUG_qtde_vendida) {
        this.SUG_qtde_vendida = SUG_qtde_vendida;
    }

    public double getSUG_media_diaria() {
        return SUG_media_diaria;
    }

    public void setSUG_media_diaria(double SUG_media_diaria) {
        this.SUG_media_diaria = SUG_media_diaria;
    }

    public double getSUG_total_vendido() {
        return SUG_total_vendido;
    }

    public void setSUG_total_vendido(double SUG_total_vendido) {
        this.SUG_total_vendido = SUG_total_vendido;
    }

    public double getSUG_qtde_sugerida() {
        return SUG_qtde_sugerida;
    }

    public void setSUG_qtde_sugerida(double SUG_qtde_sugerida) {
        this.SUG_qtde_sugerida = SUG_qtde_sugerida;
    }

    public double getSUG_total_sugerido() {
        return SUG_total_sugerido;
    }

    public void setSUG_total_sugerido(double SUG_total_sugerido) {
        this.SUG_total_sugerido = SUG_total_sugerido;
    }

    public int getSUG_dias_sem_movimento() {
        return SUG_dias_sem_movimento;
    }

    public void setSUG_dias_sem_movimento(int SUG_dias_sem_movimento) {
        this.SUG_dias_sem_movimento = SUG_dias_sem_movimento;
    }

    /**
     * These two accessors sit among the SUG_ ones but read and write ABC_dias_sem_movimento, not
     * SUG_dias_sem_movimento.
     */
    public int getABC_dias_sem_movimento() {
        return ABC_dias_sem_movimento;
    }

    public void setABC_dias_sem_movimento(int ABC_dias_sem_movimento) {
        this.ABC_dias_sem_movimento = ABC_dias_sem_movimento;
    }
    
    
    

    //###############################################################################################################
    //  ORDENADOR PARA LISTA DA CURVA ABC ORDENAR A LISTA
    //###############################################################################################################
    @Override
    public int compareTo(DashboardEstoque dash) {
        // Orders by ABC_valor_total in descending order. With totals 500 and 200, the 500 instance
        // returns -1 against the 200 one, so Collections.sort puts 500 first. The value is read
        // through the getter on both sides, and a null dash throws NullPointerException.
        if (this.getABC_valor_total() > dash.getABC_valor_total()) {
            // A larger total sorts earlier.
            return -1;
        } else if (this.getABC_valor_total() < dash.getABC_valor_total()) {
            // A smaller total sorts later.
            return 1;
        } else {
            // Reached for equal totals, and also whenever either total is NaN, because both > and
            // < are false then. Rows that compare equal keep their prior order under a stable sort
            // such as Collections.sort.
            return 0;
        }
    }
//###############################################################################################################
//  ORDENADOR PARA LISTA DA CURVA ABC ORDENAR A LISTA - FIM
//###############################################################################################################
    
    

}
