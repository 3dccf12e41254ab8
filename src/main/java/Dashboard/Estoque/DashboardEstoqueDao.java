/*
 * Builds stock dashboard figures, chart datasets, an ABC curve list and a purchase suggestion list
 * from product, stock balance and sales tables. produtoSaldo fills the shared produtoSaldo map
 * with each product's summed balance for a company. getDashboardEstoque, listaCurvaAbc and
 * listaSugestaoCompra call it first and then look up each row's product there, treating a missing
 * id as zero stock. getDashboardEstoque also leaves its totals in fields that
 * pieEstoqueTotalCustoLucro reads, so that pie shows the figures of the last getDashboardEstoque
 * call. The two list methods drop and recreate a temporary table at the start and insert one row
 * into it for each item they add to the returned list.
 */
package Dashboard.Estoque;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class DashboardEstoqueDao extends GenericDAO {

    /**
     * Raw map from product id (Integer, from getInt) to summed balance (Double), refilled by each
     * produtoSaldo call; because get returns Object, the lookups below concatenate the value into
     * a string and parse it back to double.
     */
    TreeMap produtoSaldo = new TreeMap();
    /**
     * Totals from the last getDashboardEstoque call; counts are kept as doubles so the percentage
     * divisions below are floating point, and they are narrowed to int only when copied into the
     * result.
     */
    private double totalProdutosAtivos;
    private double totalEstoqueCritico;
    private double totalPercentualEstoqueCritico;
    private double totalEstoque;
    private double totalValorEstoque;
    private double totalCustoEstoque;
    private double totalLucroEstoque;
    private double totalPercentualLucroEstoque;

    /**
     * Replaces the map contents with one entry per product that has balance rows for the company;
     * idEmpresa is matched with LIKE, so a pattern such as % matches every company and sums their
     * balances together.
     */
    public void produtoSaldo(String idEmpresa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement(
                "select id_produto, sum(quantidade) as saldo from estoquesaldo where id_empresa like ? group by id_produto");
        stmt.setString(1, idEmpresa);
        ResultSet rs = stmt.executeQuery();
        // Cleared only after the query has run, so balances from a previous company or call never
        // mix with the new ones.
        produtoSaldo.clear();
        while (rs.next()) {
            // The query groups by id_produto, so each product id is put once with its total across
            // all balance rows.
            produtoSaldo.put(rs.getInt("id_produto"), rs.getDouble("saldo"));
        }
        stmt.close();
        rs.close();
    }

    /**
     * Walks every active product of type PRODUTO, whatever the company, and adds up stock, sale
     * value, cost value and the count below minimum using the company's balances; profit and
     * percentages are then derived from those sums.
     */
    public DashboardEstoque getDashboardEstoque(String idEmpresa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select id as id_produto, nome, preco_custo, preco_venda,estoque_minimo  from produto  where ativo = '1' and tipo_produto like 'PRODUTO';");
        ResultSet rs = stmt.executeQuery();
        // The fields persist between calls, so they are zeroed here; without this a second call
        // would add onto the previous totals.
        totalProdutosAtivos = 0;
        totalEstoque = 0;
        totalValorEstoque = 0;
        totalCustoEstoque = 0;
        totalEstoqueCritico = 0;
        totalPercentualEstoqueCritico = 0;
        totalLucroEstoque = 0;
        totalPercentualLucroEstoque = 0;

        // Balances must be loaded before the loop, which reads them for every product row.
        produtoSaldo(idEmpresa);

        while (rs.next()) {
            //PRODUTOS ATIVOS
            totalProdutosAtivos++;
            //ESTOQUE TOTAIS
            double estoqueProduto = Double.parseDouble("" + ((produtoSaldo.get(rs.getInt("id_produto")) == null ? 0 : produtoSaldo.get(rs.getInt("id_produto")))));
            // A product with no balance row counts as 0 stock. Example: saldo 5, preco_venda 10,
            // preco_custo 6 adds 5 to stock, 50 to sale value and 30 to cost value.
            totalEstoque += estoqueProduto;
            totalValorEstoque += rs.getDouble("preco_venda") * estoqueProduto;
            totalCustoEstoque += rs.getDouble("preco_custo") * estoqueProduto;

            //ESTOQUE CRITICO
            if (estoqueProduto < rs.getDouble("estoque_minimo")) {
                // Counted only when the balance is strictly below estoque_minimo: saldo 5 against
                // minimum 5 is not critical, saldo 4 is.
                totalEstoqueCritico++;
            }
        }
        //LUCRO DO ESTOQUE
        totalLucroEstoque = (totalValorEstoque - totalCustoEstoque);
        // Profit percentage is taken over sale value, not over cost: sale value 50 and cost 30
        // give profit 20 and 40 percent.
        totalPercentualLucroEstoque = ((totalLucroEstoque / totalValorEstoque) * 100);

        //PERCENTUAL DE ESTOUQES CRITICOS
        totalPercentualEstoqueCritico = ((totalEstoqueCritico / totalProdutosAtivos) * 100);

        // Critical share is count over active products times 100, e.g. 3 critical out of 12 active
        // gives 25.
        DashboardEstoque dash = new DashboardEstoque();
        dash.setE_produtos_ativos((int) totalProdutosAtivos);
        dash.setE_estoque_total((totalEstoque));
        dash.setE_total_venda((totalValorEstoque));
        dash.setE_total_custo((totalCustoEstoque));
        dash.setE_estoque_critico((int) totalEstoqueCritico);
        dash.setE_estoque_critico_perc(totalPercentualEstoqueCritico);
        dash.setE_total_lucro_reais((totalLucroEstoque));
        dash.setE_total_lucro_perc((totalPercentualLucroEstoque));

        stmt.close();
        rs.close();
        return dash;
    }

    /**
     * Builds its two slices from fields set by getDashboardEstoque, so it needs that call first;
     * before any call both slices are 0. Profit plus cost equals the total sale value of the
     * stock.
     */
    public PieDataset pieEstoqueTotalCustoLucro() throws Exception {
        DefaultPieDataset dataset = new DefaultPieDataset();
        dataset.setValue("TOTAL LUCRO", totalLucroEstoque);
        dataset.setValue("TOTAL CUSTO", totalCustoEstoque);

        return dataset;
    }

    /**
     * Sums stock per category for the company's active PRODUTO items, largest first; categories
     * whose products have no balance rows drop out of the inner join.
     */
    public PieDataset pieEstoquePorCategoria(String idEmpresa) throws Exception {
        DefaultPieDataset dataset = new DefaultPieDataset();
        PreparedStatement stmt = getConnection().prepareStatement(
                "select c.nome as nome, sum(quantidade) as quantidade   from produto p  inner join categoria c on p.id_categoria = c.id inner join estoquesaldo es on p.id = es.id_produto   where es.id_empresa like"
                + " ? and p.ativo = '1' and tipo_produto like 'PRODUTO' group by c.id order by quantidade desc;");
        stmt.setString(1, idEmpresa);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            // Rows arrive in descending quantity, which sets slice order; setValue on a key
            // already present replaces it, so two categories sharing a name end up as one slice
            // holding the later row's quantity.
            dataset.setValue(rs.getString("nome"), rs.getDouble("quantidade"));
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Sums stock per stock location for the company's active PRODUTO items; with no ORDER BY,
     * slice order follows whatever order the database returns the groups in.
     */
    public PieDataset pieEstoquePorLocal(String idEmpresa) throws Exception {
        DefaultPieDataset dataset = new DefaultPieDataset();
        PreparedStatement stmt = getConnection().prepareStatement(
                "select le.nome as local, sum(es.quantidade) as quantidade  from localestoque le "
                + " inner join estoquesaldo es on es.id_localestoque = le.id inner join produto p on es.id_produto = p.id "
                + " where es.id_empresa like ? and p.ativo = '1' and p.tipo_produto like 'PRODUTO' group by le.id;");
        stmt.setString(1, idEmpresa);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            dataset.setValue(rs.getString("local"), rs.getDouble("quantidade"));
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Bar chart of the 25 active PRODUTO items with the highest summed stock for the company, in
     * descending quantity.
     */
    public CategoryDataset barEstoquePorProduto(String idEmpresa) throws Exception {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        PreparedStatement stmt = getConnection().prepareStatement(
                "select p.id as id_produto, p.nome as nome_produto, sum(quantidade) as quantidade   from produto p  inner join estoquesaldo es on p.id = es.id_produto "
                + " where es.id_empresa like ? and p.ativo = '1' and p.tipo_produto like 'PRODUTO' group by p.id order by quantidade desc limit 25;");
        stmt.setString(1, idEmpresa);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // All bars share one series with an empty key; the category label is id, a dash and at
            // most the first 15 characters of the name, e.g. id 7 and PARAFUSO SEXTAVADO give
            // 7-PARAFUSO SEXTAV.
            dataset.setValue(rs.getDouble("quantidade"), "", rs.getString("id_produto") + "-" + (rs.getString("nome_produto").length() < 15 ? rs.getString("nome_produto") : rs.getString("nome_produto").substring(0, 15)));
        }
        stmt.close();
        rs.close();
        return dataset;
    }

    /**
     * Builds ABC curve rows in one of two modes: tipoCalculo "venda" (any case) ranks products by
     * sales in the date range, and any other value values current stock at sale price. curvaA,
     * curvaB and curvaC are not used in any calculation; they are only copied into the a, b and c
     * columns of each temporary table row.
     */
    public List<DashboardEstoque> listaCurvaAbc(String idEmpresa, String dataInicial, String dataFinal, String idCategoria, int curvaA, int curvaB, int curvaC, String tipoCalculo) throws Exception {
        List<DashboardEstoque> lista = new ArrayList<>();
        produtoSaldo(idEmpresa);

        // Dropped first so that a repeated call does not fail creating a temporary table that
        // already exists, and so that rows from an earlier call are gone.
        PreparedStatement stmtTemp = getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempcurvaabc;");
        stmtTemp.execute();
        stmtTemp.close();
        stmtTemp = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempcurvaabc` (\n"
                + "  id int(11) NOT NULL AUTO_INCREMENT,\n"
                + "  id_empresa int(11) NOT NULL,\n"
                + "  id_produto int(11) NOT NULL,\n"
                + "  codigo_barras varchar(20),\n"
                + "  produto varchar(200),\n"
                + "  categoria varchar(200),\n"
                + "  qtde double DEFAULT NULL,\n"
                + "  valor double DEFAULT NULL,\n"
                + "  valor_total double DEFAULT NULL,\n"
                + "  margem_lucro_medio double DEFAULT NULL,\n"
                + "  estoque_atual double DEFAULT NULL,\n"
                + "  perc double DEFAULT NULL,\n"
                + "  total_geral double DEFAULT NULL,\n"
                + "  dias_sem_movimento int(11) NOT NULL,\n"
                + "  a double DEFAULT NULL,\n"
                + "  b double DEFAULT NULL,\n"
                + "  c double DEFAULT NULL,\n"
                + "  PRIMARY KEY (`id`)\n"
                + ") ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=latin1;");
        stmtTemp.execute();
        stmtTemp.close();

        DashboardEstoque dash;
        // subtotal is the grand total each row's perc is measured against; estoque holds the
        // current row's balance.
        double subtotal = 0, estoque = 0;

        if (tipoCalculo.equalsIgnoreCase("venda")) {

            // Grand total of sales using the same date, company, status, active and category
            // filters as the per-product query below, so the perc values are shares of this one
            // figure.
            PreparedStatement stmt2 = getConnection().prepareStatement("select sum(vd.sub_total) as subtotal from vendadet vd inner join venda v on vd.id_venda = v.id "
                    + "inner join produto p on vd.id_produto = p.id where date(data_hora) between ?"
                    + " and ? and v.id_empresa like ? and v.status in('VF','VN') "
                    + "and p.ativo in ('1') and vd.status = 'OK' and p.id_categoria like ?;");
            stmt2.setString(1, dataInicial);
            stmt2.setString(2, dataFinal);
            stmt2.setString(3, idEmpresa);
            stmt2.setString(4, idCategoria);
            ResultSet rs2 = stmt2.executeQuery();
            // An aggregate without GROUP BY returns one row; if nothing matches, the SUM is NULL
            // and getDouble turns it into 0.
            while (rs2.next()) {
                subtotal = rs2.getDouble("subtotal");
            }
            rs2.close();
            stmt2.close();

            // One row per product and company with units sold, sales value, average markup per
            // sale line and days since the last sale up to dataFinal plus one, ordered by sales
            // value descending.
            PreparedStatement stmt = getConnection().prepareStatement(
                    "select v.id_empresa, p.codigo_barras, p.id id_produto, p.nome produto, p.preco_venda, u.descricao unidade, cat.nome as categoria,"
                    + " avg(((vd.sub_total - (vd.preco_custo * vd.quantidade))/(vd.preco_custo * vd.quantidade)) * 100) margemlucro,sum(vd.sub_total) valsubtotal, sum(vd.quantidade) quantidade, "
                    + " IFNULL(coalesce(TIMESTAMPDIFF(day, max(v.data_hora), ? )) + 1, 0) as dias_sem_movimento"
                    + " from vendadet vd "
                    + " inner join venda v on vd.id_venda = v.id inner join produto p on vd.id_produto = p.id inner join unidade u on p.id_unidade = u.id "
                    + " inner join categoria cat on p.id_categoria = cat.id "
                    + " where date(data_hora) between ? and ? "
                    + " and v.id_empresa like ? and v.status in('VF','VN') and p.ativo in ('1') and vd.status = 'OK' and p.id_categoria like ? group by vd.id_produto, v.id_empresa order by  valsubtotal desc;");
            // The first placeholder sits inside TIMESTAMPDIFF in the select list, so dataFinal is
            // bound first and the date range comes after it.
            stmt.setString(1, dataFinal);
            stmt.setString(2, dataInicial);
            stmt.setString(3, dataFinal);
            stmt.setString(4, idEmpresa);
            stmt.setString(5, idCategoria);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {

                estoque = Double.parseDouble("" + ((produtoSaldo.get(rs.getInt("id_produto")) == null ? 0 : produtoSaldo.get(rs.getInt("id_produto")))));

                dash = new DashboardEstoque();
                dash.setABC_id_empresa(rs.getInt("id_empresa"));
                dash.setABC_id_produto(rs.getInt("id_produto"));
                dash.setABC_codigo_barras(rs.getString("codigo_barras"));
                dash.setABC_produto(rs.getString("produto"));
                dash.setABC_categoria(rs.getString("categoria"));
                dash.setABC_qtde(rs.getDouble("quantidade"));
                // Unit value is the average price actually obtained: 300 sold across 12 units
                // gives 25.
                dash.setABC_valor(rs.getDouble("valsubtotal") / rs.getDouble("quantidade"));
                dash.setABC_valor_total(rs.getDouble("valsubtotal"));
                dash.setABC_margem_lucro_medio(rs.getDouble("margemlucro"));
                // Share of the grand total: 300 out of 1200 gives 25.
                dash.setABC_perc((rs.getDouble("valsubtotal") / subtotal) * 100);
                dash.setABC_estoque_atual(estoque);
                // The query adds 1 to the day difference, so a difference of 0 comes back as 1 and
                // is reported as 0; a difference of 4 comes back as 5 and is kept.
                dash.setABC_dias_sem_movimento((rs.getInt("dias_sem_movimento") == 1 ? 0 : rs.getInt("dias_sem_movimento")));
                lista.add(dash);

                // Numbers are concatenated into the statement as quoted literals, while the three
                // text fields use placeholders; every row also stores subtotal as total_geral and
                // the three curve values.
                stmtTemp = getConnection().prepareStatement("insert into tabtempcurvaabc(id_empresa, id_produto, codigo_barras, produto, categoria, "
                        + "qtde, valor, valor_total, margem_lucro_medio, "
                        + "estoque_atual, perc, total_geral, dias_sem_movimento, a, b, c) "
                        + "values('" + dash.getABC_id_empresa() + "', '" + dash.getABC_id_produto() + "', ?, ?, "
                        + "?, '" + dash.getABC_qtde() + "', '" + dash.getABC_valor() + "', '" + dash.getABC_valor_total() + "', '" + dash.getABC_margem_lucro_medio() + "', '" + dash.getABC_estoque_atual() + "', '"
                        + dash.getABC_perc() + "', '" + subtotal + "', '" + dash.getABC_dias_sem_movimento() + "', '" + curvaA + "', '" + curvaB + "', '" + curvaC + "')");
                stmtTemp.setString(1, dash.getABC_codigo_barras());
                stmtTemp.setString(2, dash.getABC_produto());
                stmtTemp.setString(3, dash.getABC_categoria());
                stmtTemp.execute();
                stmtTemp.close();
            }
            stmt.close();
            rs.close();
        } else {
            // In stock mode the grand total is the sale value of the company's stock over all
            // active products in the category, using preco_venda times balance.
            PreparedStatement stmt2 = getConnection().prepareStatement("select p.id as id_produto,  p.preco_venda preco_venda"
                    + " from produto p where p.ativo in ('1') and p.id_categoria like ?;");
            stmt2.setString(1, idCategoria);
            ResultSet rs2 = stmt2.executeQuery();
            while (rs2.next()) {
                estoque = Double.parseDouble("" + ((produtoSaldo.get(rs2.getInt("id_produto")) == null ? 0 : produtoSaldo.get(rs2.getInt("id_produto")))));

                // A product with a negative balance lowers this total, while the listing loop
                // below leaves such products out.
                subtotal += (rs2.getDouble("preco_venda") * estoque);
            }

            rs2.close();
            stmt2.close();

            // Grouping by p.id keeps one row per product even with the unit and category joins.
            PreparedStatement stmt = getConnection().prepareStatement(
                    "select p.id id_produto, p.codigo_barras, p.nome produto, p.preco_custo, p.preco_venda, u.descricao unidade, cat.nome as categoria \n"
                    + "from produto p inner join unidade u on p.id_unidade = u.id inner join categoria cat on p.id_categoria = cat.id \n"
                    + "where p.ativo in ('1') and p.id_categoria like ? group by p.id ;");
            stmt.setString(1, idCategoria);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {

                estoque = Double.parseDouble("" + ((produtoSaldo.get(rs.getInt("id_produto")) == null ? 0 : produtoSaldo.get(rs.getInt("id_produto")))));

                // Only products with positive stock are listed and stored in the temporary table.
                if (estoque > 0) {
                    dash = new DashboardEstoque();
                    dash.setABC_id_produto(rs.getInt("id_produto"));
                    dash.setABC_codigo_barras(rs.getString("codigo_barras"));
                    dash.setABC_produto(rs.getString("produto"));
                    dash.setABC_categoria(rs.getString("categoria"));
                    // No sales are read in this mode, so quantity sold and days without movement
                    // are set to 0 and the unit value is the current sale price.
                    dash.setABC_qtde(0);
                    dash.setABC_valor(rs.getDouble("preco_venda"));
                    dash.setABC_valor_total(rs.getDouble("preco_venda") * estoque);
                    // Markup over cost: custo 8 and venda 10 give 25; a cost of 0 gives 0 instead
                    // of dividing by it.
                    dash.setABC_margem_lucro_medio((rs.getDouble("preco_custo") == 0 ? 0 : ((rs.getDouble("preco_venda") - rs.getDouble("preco_custo")) / rs.getDouble("preco_custo")) * 100));
                    // Share of stock value: 500 out of a 2000 total gives 25.
                    dash.setABC_perc((dash.getABC_valor_total() / subtotal) * 100);
                    dash.setABC_estoque_atual(estoque);
                    dash.setABC_dias_sem_movimento(0);
                    lista.add(dash);

                    // id_empresa is never set in this branch, so the getter's value for an unset
                    // field is what gets stored.
                    stmtTemp = getConnection().prepareStatement("insert into tabtempcurvaabc(id_empresa, id_produto, codigo_barras, produto, categoria, "
                            + "qtde, valor, valor_total, margem_lucro_medio, "
                            + "estoque_atual, perc, total_geral, dias_sem_movimento, a, b, c) "
                            + "values('" + dash.getABC_id_empresa() + "', '" + dash.getABC_id_produto() + "', ?, ?, "
                            + "?, '" + dash.getABC_qtde() + "', '" + dash.getABC_valor() + "', '" + dash.getABC_valor_total() + "', '" + dash.getABC_margem_lucro_medio() + "', '" + dash.getABC_estoque_atual() + "', '"
                            + dash.getABC_perc() + "', '" + subtotal + "', '" + dash.getABC_dias_sem_movimento() + "', '" + curvaA + "', '" + curvaB + "', '" + curvaC + "');");
                    // Single quotes are removed from the three text values before binding; a null
                    // barcode is passed through as null.
                    stmtTemp.setString(1, dash.getABC_codigo_barras() == null ? null : dash.getABC_codigo_barras().replace("'", ""));
                    stmtTemp.setString(2, dash.getABC_produto().replace("'", ""));
                    stmtTemp.setString(3, dash.getABC_categoria().replace("'", ""));
                    stmtTemp.execute();
                    stmtTemp.close();
                }
            }
            stmt.close();
            rs.close();
        }
        return lista;
    }

    /**
     * Builds purchase suggestions in two passes. The first covers products sold in the date range
     * and suggests quantity sold minus the stock above the minimum. The second adds active
     * products with no listed suggestion whose stock is below the minimum, suggesting the
     * shortfall. Each suggestion is also written to a temporary table.
     */
    public List<DashboardEstoque> listaSugestaoCompra(String idEmpresa, String dataInicial, String dataFinal, String idFornecedor, String idCategoria, String idFabricante) throws Exception {
        List<DashboardEstoque> lista = new ArrayList<>();
        // Ids listed by the first pass, so the second pass does not list a product twice.
        List<Integer> listIdProd = new ArrayList<>();
        produtoSaldo(idEmpresa);

        // Dropped first so that the CREATE below does not fail on a second call and no earlier
        // rows remain.
        PreparedStatement stmtTemp = getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempsugestaocompra;");
        stmtTemp.execute();
        stmtTemp.close();
        stmtTemp = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempsugestaocompra` (\n"
                + "  id int(11) NOT NULL AUTO_INCREMENT,\n"
                + "  id_produto int(11) DEFAULT NULL,\n"
                + "  produto varchar(350),\n"
                + "  codigo_barras varchar(20),\n"
                + "  fornecedor varchar(200),\n"
                + "  categoria varchar(200),\n"
                + "  fabricante varchar(200),\n"
                + "  ultimo_preco_compra double DEFAULT NULL,\n"
                + "  preco_custo double DEFAULT NULL,\n"
                + "  preco_venda double DEFAULT NULL,\n"
                + "  md_custo double DEFAULT NULL,\n"
                + "  md_venda double DEFAULT NULL,\n"
                + "  md_lucro double DEFAULT NULL,\n"
                + "  estoque_minimo double DEFAULT NULL,\n"
                + "  estoque double DEFAULT NULL,\n"
                + "  total_venda double DEFAULT NULL,\n"
                + "  md_diaria double DEFAULT NULL,\n"
                + "  quant_venda double DEFAULT NULL,\n"
                + "  dias_sem_movimento int(11) NOT NULL,\n"
                + "  quant_sugerida double DEFAULT NULL,\n"
                + "  total_sugerido double DEFAULT NULL,\n"
                + "  PRIMARY KEY (`id`)\n"
                + ") ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=latin1;");
        stmtTemp.execute();
        stmtTemp.close();

        DashboardEstoque dash;
        // Per product and company: current prices, average cost and price over the sale lines,
        // totals sold and days since the last sale up to dataFinal plus one; the four id filters
        // use LIKE.
        PreparedStatement stmt = getConnection().prepareStatement("select v.id_empresa, p.id as id_produto, p.nome as Produto, p.codigo_barras, fn.nome as fornecedor, c.nome as categoria,  fb.nome as fabricante,"
                + "  p.preco_custo, p.preco_venda, avg(vd.preco_custo) as md_custo, avg(vd.preco) as md_venda, p.estoque_minimo, sum(vd.sub_total) as total_venda, sum(vd.quantidade) as quant_venda,"
                + "IFNULL(coalesce(TIMESTAMPDIFF(day, max(v.data_hora), ? )) + 1, 0) as dias_sem_movimento "
                + " from vendadet vd  inner join venda v on v.id = vd.id_venda "
                + "inner join produto p on p.id = vd.id_produto inner join fornecedor fn on fn.id = p.id_fornecedor inner join categoria c on c.id = p.id_categoria "
                + " inner join fabricante fb on fb.id = p.id_fabricante  where v.id_empresa like ? and p.id_fornecedor like ?"
                + " and p.id_categoria like ? and p.id_fabricante like ? and date(v.data_hora) between ? and ?"
                + " and v.status in ('VN', 'VF') and vd.status in ('OK') and p.ativo = '1' "
                + " group by p.id, v.id_empresa "
                + " order by sum(vd.quantidade) desc, p.nome;");
        // The TIMESTAMPDIFF placeholder in the select list comes first, so dataFinal is bound at
        // position 1 and again as the end of the range at position 7.
        stmt.setString(1, dataFinal);
        stmt.setString(2, idEmpresa);
        stmt.setString(3, idFornecedor);
        stmt.setString(4, idCategoria);
        stmt.setString(5, idFabricante);
        stmt.setString(6, dataInicial);
        stmt.setString(7, dataFinal);
        ResultSet rs = stmt.executeQuery();
        // Number of days used for the daily average: one plus what Funcoes.getDiasEntreDatas
        // returns for the two dates after formataData converts them.
        int dias = Funcoes.getDiasEntreDatas(Funcoes.formataData(dataInicial, "B", true), Funcoes.formataData(dataFinal, "B", true)) + 1;
        double estoque = 0, qtde_sugerida = 0;
        while (rs.next()) {
            estoque = Double.parseDouble("" + ((produtoSaldo.get(rs.getInt("id_produto")) == null ? 0 : produtoSaldo.get(rs.getInt("id_produto")))));
            // Suggested quantity replaces the units sold and restores the minimum: sold 40, stock
            // 15, minimum 5 gives 40 - 10 = 30; sold 10, stock 2, minimum 5 gives 10 - (-3) = 13.
            qtde_sugerida = rs.getDouble("quant_venda") - (estoque - rs.getDouble("estoque_minimo"));
            // Last purchase price is taken from the entry line with the highest id for this
            // product among entries matching the supplier filter; it is read for every sold
            // product, including those dropped below.
            PreparedStatement stmtEntrada = getConnection().prepareStatement("select ed.preco_compra as preco_compra from entradadet ed inner join entrada e on ed.id_entrada = e.id where ed.id_produto = " + rs.getInt("id_produto") + " and e.id_fornecedor like ? order by ed.id desc limit 1");
            stmtEntrada.setString(1, idFornecedor);
            ResultSet rsEntrada = stmtEntrada.executeQuery();
            // The long literal widens to 0.0, which stays as the price when the product has no
            // matching entry.
            double ultimoPrecoCompra = 0l;
            if (rsEntrada.next()) {
                ultimoPrecoCompra = rsEntrada.getDouble("preco_compra");
            }
            rsEntrada.close();
            stmtEntrada.close();
            // Products whose stock already covers the sales plus the minimum give zero or less and
            // are left out.
            if (qtde_sugerida > 0) {
                dash = new DashboardEstoque();
                dash.setSUG_id_produto(rs.getInt("id_produto"));
                dash.setSUG_codigo_barras(rs.getString("codigo_barras"));
                dash.setSUG_produto(rs.getString("produto"));
                dash.setSUG_categoria(rs.getString("categoria"));
                dash.setSUG_fabricante(rs.getString("fabricante"));
                dash.setSUG_fornecedor(rs.getString("fornecedor"));
                dash.setSUG_ultimo_preco_compra(ultimoPrecoCompra);
                dash.setSUG_custo_atual(rs.getDouble("preco_custo"));
                dash.setSUG_custo_medio(rs.getDouble("md_custo"));
                dash.setSUG_venda_atual(rs.getDouble("preco_venda"));
                dash.setSUG_venda_medio(rs.getDouble("md_venda"));
                // Markup of average sale price over average cost, e.g. average cost 8 and average
                // price 10 give 25; an average cost of 0 gives 0.
                dash.setSUG_lucro_medio((rs.getDouble("md_custo") == 0 ? 0 : ((rs.getDouble("md_venda") - rs.getDouble("md_custo")) / rs.getDouble("md_custo")) * 100));
                dash.setSUG_estoque_atual(estoque);
                dash.setSUG_estoque_minimo(rs.getDouble("estoque_minimo"));
                dash.setSUG_qtde_vendida(rs.getDouble("quant_venda"));
                dash.setSUG_total_vendido(rs.getDouble("total_venda"));
                // Daily average: 30 units over 30 days gives 1.
                dash.setSUG_media_diaria((dash.getSUG_qtde_vendida() / dias));
                dash.setSUG_qtde_sugerida(qtde_sugerida);
                // The suggestion is valued at the average cost seen on the sale lines, not at the
                // current cost.
                dash.setSUG_total_sugerido(qtde_sugerida * dash.getSUG_custo_medio());
                // The query's added 1 means a day difference of 0 arrives as 1, which is shown as
                // 0.
                dash.setSUG_dias_sem_movimento((rs.getInt("dias_sem_movimento") == 1 ? 0 : rs.getInt("dias_sem_movimento")));
                lista.add(dash);
                listIdProd.add(dash.getSUG_id_produto());

                // Numeric values are concatenated as quoted literals; the five text values are
                // bound to the placeholders in column order.
                stmtTemp = getConnection().prepareStatement("insert into tabtempsugestaocompra(id_produto, produto, codigo_barras, fornecedor, categoria, fabricante,"
                        + " ultimo_preco_compra, preco_custo, preco_venda, md_custo, md_venda, md_lucro, estoque_minimo, estoque, total_venda, md_diaria, "
                        + "quant_venda, dias_sem_movimento, quant_sugerida, total_sugerido) values('" + dash.getSUG_id_produto() + "', ?, "
                        + "?, ?, ?, ?, '"
                        + "" + dash.getSUG_ultimo_preco_compra() + "', '" + dash.getSUG_custo_atual() + "', '" + dash.getSUG_venda_atual() + "', "
                        + "'" + dash.getSUG_custo_medio() + "', '" + dash.getSUG_venda_medio() + "', '" + dash.getSUG_lucro_medio() + "', '" + dash.getSUG_estoque_minimo() + "', "
                        + "'" + dash.getSUG_estoque_atual() + "', "
                        + "'" + dash.getSUG_total_vendido() + "', '" + dash.getSUG_media_diaria() + "', '" + dash.getSUG_qtde_vendida() + "', "
                        + "'" + dash.getSUG_dias_sem_movimento() + "', '" + dash.getSUG_qtde_sugerida() + "', '" + dash.getSUG_total_sugerido() + "' )");
                stmtTemp.setString(1, dash.getSUG_produto());
                stmtTemp.setString(2, dash.getSUG_codigo_barras());
                stmtTemp.setString(3, dash.getSUG_fornecedor());
                stmtTemp.setString(4, dash.getSUG_categoria());
                stmtTemp.setString(5, dash.getSUG_fabricante());
                stmtTemp.execute();
                stmtTemp.close();
            }
        }
        stmt.close();
        rs.close();

        // Second pass over all active products matching the category, manufacturer and supplier
        // filters, by name; it has no company or date filter, while balances still come from the
        // company's map.
        PreparedStatement stmt2 = getConnection().prepareStatement("select p.id as id_produto, p.nome as Produto,  p.codigo_barras,  fn.nome as fornecedor,  c.nome as categoria, "
                + " fb.nome as fabricante,  p.preco_custo,  p.estoque_minimo,  p.preco_venda   from produto p  "
                + " inner join fornecedor fn on p.id_fornecedor = fn.id  inner join categoria c on c.id = p.id_categoria  inner join fabricante fb on fb.id = p.id_fabricante    "
                + "where p.id_categoria like ? and p.id_fabricante like ? and p.id_fornecedor like ? and "
                + "p.ativo = '1' order by p.nome;");
        stmt2.setString(1, idCategoria);
        stmt2.setString(2, idFabricante);
        stmt2.setString(3, idFornecedor);
        ResultSet rs2 = stmt2.executeQuery();
        while (rs2.next()) {
            estoque = Double.parseDouble("" + ((produtoSaldo.get(rs2.getInt("id_produto")) == null ? 0 : produtoSaldo.get(rs2.getInt("id_produto")))));
            // Shortfall against the minimum: minimum 10 and stock 4 give 6.
            qtde_sugerida = rs2.getDouble("estoque_minimo") - estoque;

            // Only ids added to the list by the first pass are skipped; any other product below
            // its minimum is added here.
            if (!listIdProd.contains(rs2.getInt("id_produto")) && qtde_sugerida > 0) {
                DashboardEstoque dash2 = new DashboardEstoque();
                dash2.setSUG_id_produto(rs2.getInt("id_produto"));
                dash2.setSUG_codigo_barras(rs2.getString("codigo_barras"));
                dash2.setSUG_produto(rs2.getString("produto"));
                dash2.setSUG_categoria(rs2.getString("categoria"));
                dash2.setSUG_fabricante(rs2.getString("fabricante"));
                dash2.setSUG_fornecedor(rs2.getString("fornecedor"));
                // With no sales in the range, last purchase price and all sales figures are 0 and
                // the averages fall back to the current cost and price, so the total is shortfall
                // times preco_custo.
                dash2.setSUG_ultimo_preco_compra(0.00);
                dash2.setSUG_custo_atual(rs2.getDouble("preco_custo"));
                dash2.setSUG_custo_medio(rs2.getDouble("preco_custo"));
                dash2.setSUG_venda_atual(rs2.getDouble("preco_venda"));
                dash2.setSUG_venda_medio(rs2.getDouble("preco_venda"));
                dash2.setSUG_estoque_atual(estoque);
                dash2.setSUG_estoque_minimo(rs2.getDouble("estoque_minimo"));
                dash2.setSUG_qtde_vendida(0);
                dash2.setSUG_total_vendido(0);
                dash2.setSUG_media_diaria(0);
                dash2.setSUG_qtde_sugerida(qtde_sugerida);
                dash2.setSUG_total_sugerido(dash2.getSUG_qtde_sugerida() * dash2.getSUG_custo_medio());
                dash2.setSUG_dias_sem_movimento(0);
                lista.add(dash2);

                // ultimo_preco_compra and md_lucro are not in the column list, so those columns
                // take their DEFAULT NULL.
                stmtTemp = getConnection().prepareStatement("INSERT INTO tabtempsugestaocompra(id_produto, produto, codigo_barras, fornecedor, "
                        + "categoria, fabricante, preco_custo, preco_venda, md_custo, md_venda, estoque_minimo, "
                        + "estoque, total_venda, md_diaria, quant_venda, dias_sem_movimento, quant_sugerida, total_sugerido) "
                        + "VALUES('" + dash2.getSUG_id_produto() + "', ?, ?, "
                        + "?, ?, ?, "
                        + "'" + dash2.getSUG_custo_atual() + "', '" + dash2.getSUG_venda_atual() + "', '" + dash2.getSUG_custo_medio() + "', '" + dash2.getSUG_venda_medio() + "', "
                        + "'" + dash2.getSUG_estoque_minimo() + "', '" + dash2.getSUG_estoque_atual() + "', '" + dash2.getSUG_total_vendido() + "', "
                        + "'" + dash2.getSUG_media_diaria() + "', '" + dash2.getSUG_qtde_vendida() + "', '" + dash2.getSUG_dias_sem_movimento() + "', "
                        + "'" + dash2.getSUG_qtde_sugerida() + "', '" + dash2.getSUG_total_sugerido() + "')");
                stmtTemp.setString(1, dash2.getSUG_produto());
                stmtTemp.setString(2, dash2.getSUG_codigo_barras());
                stmtTemp.setString(3, dash2.getSUG_fornecedor());
                stmtTemp.setString(4, dash2.getSUG_categoria());
                stmtTemp.setString(5, dash2.getSUG_fabricante());
                stmtTemp.execute();
                stmtTemp.close();
            }
        }
        stmt2.close();
        rs2.close();

        // The list holds first-pass rows in descending quantity sold, followed by second-pass rows
        // in name order.
        return lista;
    }

}
